package com.sytevio.nurseexam.adpter;

import android.widget.TextView;

/**
 * Caches the question, answer and note views of one question row.
 */
class TestQuestionHolder {
	TextView questionView;
	TextView answerView;
	TextView noteView;
}
