/*
 * Parses the data.message array of a successful reply into MessageBoard items and drops entries
 * for which MessageBoard.valueof returns null. A null json leaves ret at RET_FAILD, so
 * messageBoards stays null.
 */
package com.sytevio.nurseexam.sdk.base;

import com.sytevio.nurseexam.sdk.models.MessageBoard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageBoardResponse extends BaseResponse {

	private List<MessageBoard> messageBoards;

	public List<MessageBoard> getMessageBoards() {
		return messageBoards;
	}

	public void setMessageBoards(List<MessageBoard> messageBoards) {
		this.messageBoards = messageBoards;
	}

	public void fromJson(JSONObject json) {
		super.fromJson(json);
		if (getRet() == BaseResponse.RET_SUCCESSED) {
			try {
				JSONObject data = json.getJSONObject("data");
				JSONArray jsonArray = data.getJSONArray("message");
				// A fresh list is made on each successful parse. An exception partway through
				// keeps the items added so far and marks the response RET_PARSE_JSON_ERROR.
				messageBoards = new ArrayList<MessageBoard>();
				for (int i = 0; i < jsonArray.length(); i++) {
					MessageBoard messageBoard = MessageBoard.valueof(jsonArray
							.getJSONObject(i));
					if (messageBoard != null) {
						messageBoards.add(messageBoard);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				setRetMsg(RET_PARSE_JSON_ERROR, e.getMessage());
			}
		}
	}
}
