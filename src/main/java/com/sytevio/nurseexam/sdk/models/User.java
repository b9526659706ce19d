/*
 * Carries a user's profile parsed from a JSON object by valueOf, plus an id, a password and an
 * Auth value that only the setters fill; the getters read all of them back.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户类
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;
    private String pic;
    private int integral;
    private int ordernum;
    private int rank;
    private int viplevel;
    private String password;
    /**
     * Not read from JSON; it holds a value only after setAuth is called.
     */
    private Auth auth;

    /**
     * Returns null for a null object. Otherwise the six keys name, integral, ordernum, pic,
     * viplevel and rank must all be present, or getInt or getString throws JSONException and no
     * user is returned.
     */
    public static User valueOf(JSONObject json) throws JSONException {
        if (json == null)
            return null;
        User user = new User();
        user.setName(json.getString("name"));
        user.setIntegral(json.getInt("integral"));
        user.setOrdernum(json.getInt("ordernum"));
        user.setPic(json.getString("pic"));
        user.setViplevel(json.getInt("viplevel"));
        user.setRank(json.getInt("rank"));
        // The id stays 0 and the password and auth stay null here, so a caller that needs them
        // must call setId, setPassword or setAuth after parsing.
        return user;
    }

    public Auth getAuth() {
        return auth;
    }

    public int getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getName() {
        return name;
    }

    public int getOrdernum() {
        return ordernum;
    }

    public String getPassword() {
        return password;
    }

    public String getPic() {
        return pic;
    }

    public int getRank() {
        return rank;
    }

    public int getViplevel() {
        return viplevel;
    }

    public void setAuth(Auth auth) {
        this.auth = auth;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrdernum(int ordernum) {
        this.ordernum = ordernum;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setViplevel(int viplevel) {
        this.viplevel = viplevel;
    }
}
