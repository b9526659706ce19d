/*
 * Parses a reply carrying a data.directorys array and a version string into SecondListStars items.
 * A null json leaves ret at RET_FAILD, so nothing is parsed.
 */
package com.sytevio.nurseexam.sdk.base;

import com.sytevio.nurseexam.sdk.models.SecondListStars;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SecondListStarsResponse extends BaseResponse {
	private List<SecondListStars> secondLists;
	private String mVersion;

	public List<SecondListStars> getSecondLists() {
		return secondLists;
	}

	public String getmVersion() {
		return mVersion;
	}

	public void setSecondLists(List<SecondListStars> secondLists) {
		this.secondLists = secondLists;
	}

	public void setmVersion(String mVersion) {
		this.mVersion = mVersion;
	}

	public void fromJson(JSONObject json) {
		super.fromJson(json);
		if (getRet() == BaseResponse.RET_SUCCESSED) {
			try {
				JSONObject object = json.getJSONObject("data");
				// The array is read before version, so a reply missing either key fails before
				// mVersion or the list is set.
				JSONArray starsJson = object.getJSONArray("directorys");
				mVersion = object.getString("version");
				secondLists = new ArrayList<SecondListStars>();
				for (int i = 0; i < starsJson.length(); i++) {
					// Entries for which SecondListStars.valueof returns null are skipped. An
					// exception partway through keeps the earlier items and marks the response
					// RET_PARSE_JSON_ERROR.
					SecondListStars secondListStars = SecondListStars
							.valueof(starsJson.getJSONObject(i));
					if (secondListStars != null) {
						secondLists.add(secondListStars);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				setRetMsg(RET_PARSE_JSON_ERROR, e.getMessage());
			}
		}
	}

}
