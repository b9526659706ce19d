/*
 * The page's option group calls onCheckedChanged, which maps the five buttons to letters by
 * position. It writes the checked button's letter to both the page's item and the store, tints the
 * key's option, then fills in and shows the answer panel.
 */
package com.sytevio.nurseexam.adpter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;

/**
 * Records the chosen option of an ExercisePracAdapter page, then shows the right answer and the
 * analysis at once, marking the option named by radioString ("radioB" or "radioB." marks B).
 */
class AnswerSelectListener implements RadioGroup.OnCheckedChangeListener {
	final ExercisePracAdapter owner;
	private final LinearLayout answerPanel;
	private final TextView answerView;
	private final String trueAnswer;
	private final TextView analysisTitleView;
	private final TextView analysisView;
	private final DataBaseTestDB item;
	private final String radioString;
	/**
	 * Index 0 to 4 maps to the letters A to E, so options[2] is C.
	 */
	private final RadioButton[] options;

	AnswerSelectListener(ExercisePracAdapter owner, LinearLayout answerPanel, int position,
			TextView answerView, String trueAnswer, TextView analysisTitleView,
			TextView analysisView, DataBaseTestDB item, RadioButton optionA, String radioString,
			RadioButton optionB, RadioButton optionC, RadioButton optionD, RadioButton optionE) {
		this.owner = owner;
		this.answerPanel = answerPanel;
		this.answerView = answerView;
		this.trueAnswer = trueAnswer;
		this.analysisTitleView = analysisTitleView;
		this.analysisView = analysisView;
		this.item = item;
		this.radioString = radioString;
		this.options = new RadioButton[] {optionA, optionB, optionC, optionD, optionE};
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		for (int i = 0; i < options.length; i++) {
			RadioButton option = options[i];
			String letter = String.valueOf((char) ('A' + i));
			// Only the checked button is saved; with radioString "radioB", picking C stores "C".
			if (option.getId() == checkedId) {
				// In the key's form: a true/false key such as "B." keeps its dot.
				item.setManswer(radioString.endsWith(".") ? letter + "." : letter);
				item.setDoflag(1);
				// The in-memory item is changed too, so the page agrees with the store. The update
				// itself carries only the answer and the done flag and is matched by title_id.
				DataBaseTestDB answer = new DataBaseTestDB();
				answer.setManswer(item.getManswer());
				answer.setDoflag(1);
				DataDBHelp.updateByTAllData(owner.context, answer, "title_id", item.getTitle_id());
			}
			// This is compared for every option, whatever was checked, so the key's option is
			// tinted even after a wrong pick.
			if (radioString.replace(".", "").equals("radio" + letter)) {
				option.setTextColor(Color.rgb(0, 150, 0));
			}
		}
		// This is reached on every change, so the panel appears after the first pick.
		answerView.setText("正确答案：" + trueAnswer);
		analysisTitleView.setText("答案解析");
		analysisView.setText(item.getAnalysis());
		answerPanel.setVisibility(View.VISIBLE);
	}
}
