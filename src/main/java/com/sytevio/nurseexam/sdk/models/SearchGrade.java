/*
 * Holds one user's mock-exam results. valueof builds it from a JSON object by copying the list
 * array element by element into an int array, then reading num, ranking and score.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchGrade implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 历次考试得分*/
    private int[] List;
    /**参加过多少次模拟考试*/
    private int num;
    /** 总得分*/
    private int score;
    /** 排名*/
    private int ranking;

    /**
     * The array length sets the size of the int[], so an empty list gives a zero-length array, not
     * null, and a non-numeric element makes getInt throw JSONException. Example:
     * {"list":[80,92],"num":2,"ranking":5,"score":172} gives List {80,92}, num 2, ranking 5 and
     * score 172.
     */
    public static SearchGrade valueof(JSONObject obj) throws JSONException {
        if (obj == null) {
            return null;
        }
        SearchGrade sg = new SearchGrade();
        JSONArray array = obj.getJSONArray("list");
        int[] list = new int[array.length()];
        for (int i = 0; i < list.length; i++) {
            list[i] = array.getInt(i);
        }
        sg.setList(list);
        sg.setNum(obj.getInt("num"));
        sg.setRanking(obj.getInt("ranking"));
        sg.setScore(obj.getInt("score"));
        return sg;

    }

    /**
     * Returns the stored array itself, so changes the caller makes to it also appear in this
     * object.
     */
    public int[] getList() {
        return List;
    }

    public int getNum() {
        return num;
    }

    public int getRanking() {
        return ranking;
    }

    public int getScore() {
        return score;
    }

    public void setList(int[] list) {
        List = list;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setScore(int score) {
        this.score = score;
    }

}
