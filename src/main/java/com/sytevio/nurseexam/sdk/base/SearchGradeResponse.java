/*
 * Parses a successful reply's data object into a SearchGrade; on a non-success ret it leaves
 * searchGrade null.
 */
package com.sytevio.nurseexam.sdk.base;

import com.sytevio.nurseexam.sdk.models.SearchGrade;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchGradeResponse extends BaseResponse {

	private SearchGrade searchGrade;

	public SearchGrade getSearchGrade() {
		return searchGrade;
	}

	public void setSearchGrade(SearchGrade searchGrade) {
		this.searchGrade = searchGrade;
	}

	public void fromJson(JSONObject json) {
		if (json != null) {
			super.fromJson(json);
			if (getRet() == BaseResponse.RET_SUCCESSED) {
				try {
					JSONObject object = json.getJSONObject("data");
					searchGrade = SearchGrade.valueof(object);
				} catch (JSONException e) {
					e.printStackTrace();
					this.setRetMsg(RET_PARSE_JSON_ERROR, e.getMessage());
				}
			}
		}

	}
}
