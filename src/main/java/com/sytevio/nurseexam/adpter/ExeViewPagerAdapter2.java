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

/**
 * Single-choice-only pager over mList. It uses the same forced-rebuild approach as
 * ExeViewPagerAdapter.
 */
public class ExeViewPagerAdapter2 extends
		NyBaseViewPagerAdapter<DataBaseTestDB> {

	private View currentView;
	private int noteVisible = 0;
	private int answerVisible = 0;

	/**
	 * Set by notifyDataSetChanged. getItemPosition counts it down, returning POSITION_NONE so
	 * existing pages get rebuilt.
	 */
	private int pendingRefreshCount = 0;

	protected ExeViewPagerAdapter2() {
		super(null);
	}

	public void showNoteEditor(final int title_id) {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
		View outerView = mInflater.inflate(R.layout.note_editor, null);
		alertDialog.setView(outerView);
		final EditText et = (EditText) outerView.findViewById(R.id.etUserName);

		if (((DataBaseTestDB) DataDBHelp.searchByTAllData(mContext,
				DataBaseTestDB.class, "title_id", title_id).get(0))
				.getIsnoteflag() == 1) {
			et.setText(((DataBaseTestDB) DataDBHelp.searchByTAllData(mContext,
					DataBaseTestDB.class, "title_id", title_id).get(0))
					.getMynote());
		}

		// The positive button saves what is in et for this title_id.
		alertDialog.setPositiveButton("保存", new SaveNoteClickListener(this, et,
				title_id));

		alertDialog.setNegativeButton("取消", new CancelDialogListener(this));

		alertDialog.create().show();

	}

	/**
	 * Takes a position, unlike ExeViewPagerAdapter.showDeleteDialog, which takes a title_id.
	 */
	public void showDeleteDialog(int position) {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

		LayoutInflater mInflater = LayoutInflater.from(mContext);
		View outerView = mInflater.inflate(R.layout.item_dialog_exam, null);
		alertDialog.setView(outerView);

		alertDialog.setPositiveButton("确定", new ClearNoteDialogListener(
				this, position));

		alertDialog.setNegativeButton("取消",
				new DismissDialogListener(this));
		alertDialog.create().show();

	}

	/**
	 * Assign this before pages are built. A page built while it is null gets no answer listener.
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
		// Forces the pager to rebuild pages after each notifyDataSetChanged, so note and answer
		// visibility changes show up.
		if (pendingRefreshCount > 0) {
			pendingRefreshCount--;
			return POSITION_NONE;
		}

		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View v, int position) {

		View vf = mInflater.inflate(R.layout.item_exercise_viewpager, null);
		currentView = vf;

		TextView title = (TextView) vf.findViewById(R.id.title);
		TextView type = (TextView) vf.findViewById(R.id.type);
		TextView ana = (TextView) vf.findViewById(R.id.analysis);
		TextView ans = (TextView) vf.findViewById(R.id.answer);

		RadioGroup rg = (RadioGroup) vf.findViewById(R.id.RadioGroup);
		RadioButton rao = (RadioButton) vf.findViewById(R.id.radioButton1);
		RadioButton rt = (RadioButton) vf.findViewById(R.id.radioButton2);
		RadioButton rth = (RadioButton) vf.findViewById(R.id.radioButton3);
		RadioButton rf = (RadioButton) vf.findViewById(R.id.radioButton4);

		LinearLayout myNote = (LinearLayout) vf.findViewById(R.id.my_note);
		LinearLayout lookAnswer = (LinearLayout) vf
				.findViewById(R.id.look_answer);

		TextView edit = (TextView) vf.findViewById(R.id.edit);
		TextView noteTv = (TextView) vf.findViewById(R.id.note_tv);

		TextView delete = (TextView) vf.findViewById(R.id.delete);

		DataBaseTestDB item = mList.get(position);

		rao.setText(item.getAnswerA());
		rt.setText(item.getAnswerB());
		rth.setText(item.getAnswerC());
		rf.setText(item.getAnswerD());

		title.setText((position + 1) + "." + item.getTest_subject());
		type.setText(item.getTest_type());
		ana.setText(item.getAnalysis());
		ans.setText(item.getQanswer());

		// Restored before answerListener is attached, so this does not fire it.
		if (item.getManswer().equals("A")) {
			rao.setChecked(true);
		} else if (item.getManswer().equals("B")) {
			rt.setChecked(true);
		} else if (item.getManswer().equals("C")) {
			rth.setChecked(true);
		} else if (item.getManswer().equals("D")) {
			rf.setChecked(true);
		}

		final int title_id = item.getTitle_id();
		rg.setOnCheckedChangeListener(answerListener);

		System.out.println("flag=============="
				+ ((DataBaseTestDB) DataDBHelp.searchByTAllData(mContext,
						DataBaseTestDB.class, "title_id", title_id).get(0))
						.getTitle_id());

		// Note text is shown only when the database row's note flag is 1.
		if (((DataBaseTestDB) DataDBHelp.searchByTAllData(mContext,
				DataBaseTestDB.class, "title_id", title_id).get(0))
				.getIsnoteflag() == 1) {
			noteTv.setText(((DataBaseTestDB) DataDBHelp.searchByTAllData(
					mContext, DataBaseTestDB.class, "title_id", title_id)
					.get(0)).getMynote());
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

		edit.setOnClickListener(new Pager2ItemClickListener(this, title_id));

		delete.setOnClickListener(new Pager2NoteClickListener(this, title_id,
				noteTv));

		((ViewGroup) v).addView(vf);

		return vf;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view == object;
	}

	public void notifyDataSetChanged() {
		// One POSITION_NONE reply per item, so all current pages are rebuilt.
		pendingRefreshCount = getCount();
		super.notifyDataSetChanged();
	}

}
