/*
 * A single-choice variant of the exam pager built on NyBaseViewPagerAdapter, whose inherited
 * mList, mContext and mInflater supply the questions, context and inflater. Every page shows the
 * radio option group, prechecks the stored letter and attaches the externally set answerListener.
 * It also shows the saved note when the stored row's isnoteflag is 1. Note and answer sections
 * appear only when their flags are non-zero. notifyDataSetChanged works with getItemPosition to
 * rebuild the live pages after a change. Edit and delete on each page go to listeners that receive
 * this adapter and the page's title_id.
 */
package com.sytevio.nurseexam.adpter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sytevio.nurseexam.base.NyBaseViewPagerAdapter;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nyclen.R;

public class ExeViewPagerAdapter2 extends
		NyBaseViewPagerAdapter<DataBaseTestDB> {

	private View currentView;
	private int noteVisible = 0;
	private int answerVisible = 0;

	private int pendingRefreshCount = 0;

	/**
	 * Protected, so only subclasses or classes in this package can create it; null is passed to
	 * the base constructor.
	 */
	protected ExeViewPagerAdapter2() {
		super(null);
	}

	/**
	 * Opens a note dialog prefilled with the stored mynote when isnoteflag is 1; save goes to
	 * SaveNoteClickListener with the EditText and title_id.
	 */
	public void showNoteEditor(final int title_id) {

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		View outerView = mInflater.inflate(R.layout.note_editor, null);
		builder.setView(outerView);
		final EditText et = (EditText) outerView.findViewById(R.id.etUserName);

		if (DataDBHelp.searchByTAllData(mContext,
				DataBaseTestDB.class, "title_id", title_id).get(0)
				.getIsnoteflag() == 1) {
			et.setText(DataDBHelp.searchByTAllData(mContext,
					DataBaseTestDB.class, "title_id", title_id).get(0)
					.getMynote());
		}

		builder.setPositiveButton("保存", new SaveNoteClickListener(this, et,
				title_id));

		builder.setNegativeButton("取消", new CancelDialogListener(this));

		builder.create().show();

	}

	/**
	 * Asks before clearing the note of the row with this title_id.
	 */
	public void showDeleteDialog(int titleId) {

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

		LayoutInflater factory = LayoutInflater.from(mContext);
		View outerView = factory.inflate(R.layout.item_dialog_exam, null);
		builder.setView(outerView);

		builder.setPositiveButton("确定", new ClearNoteDialogListener(
				this, titleId));

		builder.setNegativeButton("取消",
				new DismissDialogListener(this));
		builder.create().show();

	}

	/**
	 * Assigned from outside; each page's radio group takes whatever value this holds when that
	 * page is built, so a later change affects only pages built afterwards.
	 */
	public RadioGroup.OnCheckedChangeListener answerListener;



	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Right after notifyDataSetChanged, the next getCount calls return POSITION_NONE so the
		// pager rebuilds its live pages; later calls use the default.
		if (pendingRefreshCount > 0) {
			pendingRefreshCount--;
			return POSITION_NONE;
		}

		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View container, int position) {

		// currentView records the page most recently built.
		View page = mInflater.inflate(R.layout.item_exercise_viewpager, null);
		currentView = page;

		TextView title = (TextView) page.findViewById(R.id.title);
		TextView type = (TextView) page.findViewById(R.id.type);
		TextView ana = (TextView) page.findViewById(R.id.analysis);
		TextView ans = (TextView) page.findViewById(R.id.answer);

		RadioGroup rg = (RadioGroup) page.findViewById(R.id.RadioGroup);
		RadioButton radioA = (RadioButton) page.findViewById(R.id.radioButton1);
		RadioButton radioB = (RadioButton) page.findViewById(R.id.radioButton2);
		RadioButton radioC = (RadioButton) page.findViewById(R.id.radioButton3);
		RadioButton radioD = (RadioButton) page.findViewById(R.id.radioButton4);

		LinearLayout myNote = (LinearLayout) page.findViewById(R.id.my_note);
		LinearLayout lookAnswer = (LinearLayout) page
				.findViewById(R.id.look_answer);

		TextView edit = (TextView) page.findViewById(R.id.edit);
		TextView noteTv = (TextView) page.findViewById(R.id.note_tv);

		TextView delete = (TextView) page.findViewById(R.id.delete);

		DataBaseTestDB item = mList.get(position);

		radioA.setText(item.getAnswerA());
		radioB.setText(item.getAnswerB());
		radioC.setText(item.getAnswerC());
		radioD.setText(item.getAnswerD());

		title.setText((position + 1) + "." + item.getTest_subject());
		type.setText(item.getTest_type());
		ana.setText(item.getAnalysis());
		ans.setText(item.getQanswer());

		// Only the exact letters A to D precheck a button, and any other stored value leaves all
		// four unchecked; this runs before answerListener is attached.
		if (item.getManswer().equals("A")) {
			radioA.setChecked(true);
		} else if (item.getManswer().equals("B")) {
			radioB.setChecked(true);
		} else if (item.getManswer().equals("C")) {
			radioC.setChecked(true);
		} else if (item.getManswer().equals("D")) {
			radioD.setChecked(true);
		}

		final int title_id = item.getTitle_id();
		rg.setOnCheckedChangeListener(answerListener);

		// Prints the stored row's title_id to standard output as each page is built.
		System.out.println("flag=============="
				+ DataDBHelp.searchByTAllData(mContext,
						DataBaseTestDB.class, "title_id", title_id).get(0)
						.getTitle_id());

		// noteTv keeps its layout text unless the stored row's isnoteflag is 1.
		if (DataDBHelp.searchByTAllData(mContext,
				DataBaseTestDB.class, "title_id", title_id).get(0)
				.getIsnoteflag() == 1) {
			noteTv.setText(DataDBHelp.searchByTAllData(
					mContext, DataBaseTestDB.class, "title_id", title_id)
					.get(0).getMynote());
		}

		if (noteVisible == 0) {
			myNote.setVisibility(View.GONE);
		} else {
			myNote.setVisibility(View.VISIBLE);
		}

		if (answerVisible == 0) {
			lookAnswer.setVisibility(View.GONE);
		} else {
			lookAnswer.setVisibility(View.VISIBLE);
		}

		// Edit and delete receive this page's title_id; delete also gets noteTv.
		edit.setOnClickListener(new Pager2ItemClickListener(this, title_id));

		delete.setOnClickListener(new Pager2NoteClickListener(this, title_id,
				noteTv));

		((ViewGroup) container).addView(page);

		// The page View doubles as the key object matched by identity in isViewFromObject.
		return page;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view == object;
	}

	/**
	 * The count is set before the super call, which makes the pager query getItemPosition for its
	 * live pages.
	 */
	public void notifyDataSetChanged() {
		pendingRefreshCount = getCount();
		super.notifyDataSetChanged();
	}

}
