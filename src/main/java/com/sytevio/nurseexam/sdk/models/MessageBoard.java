/*
 * Models one message-board entry read from a JSON object. valueof fills m_id, u_id, m_cont,
 * m_type, m_f_id and to_u_id in that order through the setters. Each value can also be changed
 * later through its own setter.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageBoard implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private int m_Id;
    private int u_Id;
    /**
     * Filled from the to_u_id key, which differs from the field name only in letter case.
     */
    private int to_U_id;
    /**留言内容*/
    private String m_Content;
    /**类型*/
    private int m_Type;
    private int m_F_id;
    
    private String user_name;
    private String date;
    /**
     * Null input returns null. Otherwise any missing or unconvertible key makes getInt or
     * getString throw JSONException before the return, so the caller never gets a partly filled
     * entry. Example: {"m_id":7,"u_id":2,"m_cont":"hi","m_type":1,"m_f_id":0,"to_u_id":5} yields
     * M_Id 7, U_Id 2, M_Content "hi" and To_U_id 5.
     */
    public static MessageBoard valueof(JSONObject obj) throws JSONException {
        if (obj == null) {
            return null;
        }
        MessageBoard mb = new MessageBoard();
        mb.setM_Id(obj.getInt("m_id"));
        mb.setU_Id(obj.getInt("u_id"));
        mb.setM_Content(obj.getString("m_cont"));
        mb.setM_Type(obj.getInt("m_type"));
        mb.setM_F_id(obj.getInt("m_f_id"));
        mb.setTo_U_id(obj.getInt("to_u_id"));
        return mb;
    }
    public String getM_Content() {
        return m_Content;
    }
    public int getM_F_id() {
        return m_F_id;
    }
    public int getM_Id() {
        return m_Id;
    }
    public int getM_Type() {
        return m_Type;
    }
    public int getTo_U_id() {
        return to_U_id;
    }
    public int getU_Id() {
        return u_Id;
    }
    public void setM_Content(String m_Content) {
        this.m_Content = m_Content;
    }
    public void setM_F_id(int m_F_id) {
        this.m_F_id = m_F_id;
    }
    public void setM_Id(int m_Id) {
        this.m_Id = m_Id;
    }
    public void setM_Type(int m_Type) {
        this.m_Type = m_Type;
    }
    public void setTo_U_id(int to_U_id) {
        this.to_U_id = to_U_id;
    }
    public void setU_Id(int u_Id) {
        this.u_Id = u_Id;
    }
    
    
}
