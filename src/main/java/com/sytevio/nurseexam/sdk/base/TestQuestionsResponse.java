/*
 * Parses a successful reply's data.version string and data.question array into TestQuestions
 * items. A null json leaves ret at RET_FAILD, so both fields stay null.
 */
package com.sytevio.nurseexam.sdk.base;

import com.sytevio.nurseexam.sdk.models.TestQuestions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestQuestionsResponse extends BaseResponse {
	private List<TestQuestions> questions;
	private String mVersion;

	public void fromJson(JSONObject json) {
		super.fromJson(json);
		if (getRet() == BaseResponse.RET_SUCCESSED) {
			try {
				JSONObject object = json.getJSONObject("data");

				// Version is read before the array, so if the question array is missing, mVersion
				// is still set even though ret becomes RET_PARSE_JSON_ERROR.
				mVersion = object.getString("version");
				JSONArray questionJson = object.getJSONArray("question");
				questions = new ArrayList<TestQuestions>();
				for (int i = 0; i < questionJson.length(); i++) {
					// Entries for which TestQuestions.valueof returns null are dropped. Items
					// added before an exception remain in the list.
					TestQuestions testQuestions = TestQuestions
							.valueof(questionJson.getJSONObject(i));
					if (testQuestions != null) {
						questions.add(testQuestions);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				setRetMsg(RET_PARSE_JSON_ERROR, e.getMessage());
			}
		}

	}

	public List<TestQuestions> getQuestions() {
		return questions;
	}

	public String getmVersion() {
		return mVersion;
	}

	public void setQuestions(List<TestQuestions> questions) {
		this.questions = questions;
	}

	public void setmVersion(String mVersion) {
		this.mVersion = mVersion;
	}
}
