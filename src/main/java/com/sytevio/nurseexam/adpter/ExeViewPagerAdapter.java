/*
 * Builds one ViewPager page per exam question in items, showing the question, its options and the
 * answer the user stored. Each page re-reads its row from DataDBHelp by title_id. That row's type
 * picks the option group, and the row also supplies the saved answer and note; listeners that
 * receive this adapter are then wired up. selectPosition must run before updateAnswer, which edits
 * the answer of the row that selectPosition recorded and writes it back. showNotes, hideNotes,
 * showAnswers and hideAnswers flip flags shared by all pages. The overridden notifyDataSetChanged
 * works with getItemPosition to make the pager rebuild its live pages, so the flags and answers
 * appear.
 */
package com.sytevio.nurseexam.adpter;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nyclen.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExeViewPagerAdapter extends PagerAdapter {

	Context context;
	
	private LayoutInflater inflater;
	/**
	 * Page most recently built in instantiateItem or reported by setPrimaryItem.
	 */
	private View currentView;
	/**
	 * Null until the first addItems; getCount reads its size, so addItems must come before the
	 * pager asks for a count.
	 */
	List<DataBaseTestDB> items;
	
	/**
	 * Flags shared by every page: 0 hides the section and any other value shows it.
	 */
	private int noteVisible = 0;
	private int answerVisible = 0;
	
	/**
	 * Type of the page most recently built, overwritten by each instantiateItem call rather than
	 * following the page on screen.
	 */
	private int currentType = 0;
	/**
	 * Number of upcoming getItemPosition calls that still answer POSITION_NONE;
	 * notifyDataSetChanged sets it to the item count.
	 */
	private int pendingRefreshCount = 0;
	
	private String placeholder = "";

	/**
	 * Set by selectPosition and read by updateAnswer.
	 */
	int currentPosition;
	int currentTitleId;
	String pendingText;

	ExeActionCallback callback;

	public ExeViewPagerAdapter(Context ctx, ExeActionCallback callback){
		this.context = ctx;
		this.callback = callback;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Built in field initialisers, before the constructor body runs; one instance of each listener
	 * is shared by all pages.
	 */
	public RadioGroup.OnCheckedChangeListener singleChoiceListener = new ExeAnswerListener(
			this
	);

	public RadioGroup.OnCheckedChangeListener multiChoiceListener = new OptionCheckedListener(
			this
	);

	public RadioGroup.OnCheckedChangeListener judgeListener = new TrueFalseAnswerListener(
			this
	);
	/**
	 * Records the index and title_id for later updateAnswer calls and returns that title_id; an
	 * index outside items throws.
	 */
	public int selectPosition(int position){
		currentPosition = position;
		currentTitleId = items.get(position).getTitle_id();
		return items.get(position).getTitle_id();
	}

	/**
	 * Empties the adapter's own list and refreshes; before the first addItems it does nothing.
	 */
	public void clearItems(){
		if(items != null){
			items.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * Changes a multiple-choice answer stored as a letter string, in the list item and in the row.
	 * Adding keeps the letters in alphabetical order, e.g. stored "BD" plus "A" gives "ABD".
	 * Removing deletes the first match, e.g. "ABC" minus "B" gives "AC". get(0) throws if no row
	 * has currentTitleId.
	 */
	public void updateAnswer(String choice, boolean isAdd){

		int title_id = currentTitleId;
		// item is the in-memory entry the page renders; dbItem is the stored row that gets
		// rewritten.
		DataBaseTestDB item = items.get(currentPosition);
		DataBaseTestDB dbItem = DataDBHelp
				.searchByTAllData(context, DataBaseTestDB.class,
						"title_id", title_id).get(0);


		DataBaseTestDB update = new DataBaseTestDB();
		String answer = "";
		// Both branches start from the stored manswer, not the list entry's, so edits build on
		// what was last saved.
		if(isAdd){
			answer = sortLetters(choice + dbItem.getManswer());
		}else {
			answer = dbItem.getManswer();
			// Removing a letter that is absent leaves the answer unchanged, e.g. "AC" minus "B"
			// stays "AC".
			int index = answer.indexOf(choice);
			if(index >= 0){
				answer = answer.substring(0, index) + answer.substring(index + choice.length(), answer.length());
			}
		}
		// The list entry gets the new answer, so a rebuilt page prechecks it.
		item.setManswer(answer);

		// A non-empty answer marks the row with type 1, and with doflag 1 if doflag was not
		// already 1.
		if (answer != null && !answer.equals("")) {
			if (dbItem.getDoflag() != 1) {
				dbItem.setManswer(answer);
				dbItem.setType(1);
				dbItem.setDoflag(1);

				DataDBHelp.updateByTAllData(context, dbItem,
						"title_id", title_id);
			} else {
				dbItem.setManswer(answer);
				dbItem.setType(1);
				DataDBHelp.updateByTAllData(context, dbItem,
						"title_id", title_id);
			}

			// The row is read back after the first write, and its doflag decides whether update
			// also carries doflag 1 in the second write.
			dbItem = DataDBHelp
					.searchByTAllData(context, DataBaseTestDB.class,
							"title_id", title_id).get(0);
			if (dbItem.getDoflag() != 1) {
				update.setManswer(answer);
				update.setDoflag(1);
				update.setType(1);
				DataDBHelp.updateByTAllData(context, update,
						"title_id", title_id);
			} else {
				update.setManswer("");
				update.setManswer(answer);
				update.setType(1);
				DataDBHelp.updateByTAllData(context, update,
						"title_id", title_id);
			}
		} else {
			// An empty result, e.g. "B" minus "B", writes the row back with doflag 0 and an empty
			// manswer.
			dbItem.setManswer(answer);
			dbItem.setType(1);
			dbItem.setDoflag(0);
			DataDBHelp.updateByTAllData(context, dbItem, "title_id",
					title_id);
		}
	}

	/**
	 * The letters of a multiple-choice answer in alphabetical order, e.g. "DB" gives "BD".
	 */
	static String sortLetters(String letters){
		char[] chars = letters.toCharArray();
		Arrays.sort(chars);
		return new String(chars);
	}

	/**
	 * The first call keeps a copy of the caller's list, so clearItems later leaves that list as it
	 * is. Later calls append to the copy.
	 */
	public void addItems(List<DataBaseTestDB> items){
		if(this.items == null){
			this.items = new ArrayList<DataBaseTestDB>(items);
		}else{
			this.items.addAll(items);
		}

		notifyDataSetChanged();
	}
	
	/**
	 * Like hideNotes, showAnswers and hideAnswers, this only flips a shared flag; pages change
	 * when the refresh makes the pager rebuild them.
	 */
	public void showNotes(){
		noteVisible = 1;
		notifyDataSetChanged();
	}
	
	/**
	 * Opens a note dialog for the row with this title_id. The dialog is prefilled with mynote only
	 * when isnoteflag is 1, and the save listener receives the EditText and title_id.
	 */
	public void showNoteEditor(final int title_id){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View outerView = inflater.inflate(R.layout.note_editor,
				null);
		builder.setView(outerView);
		final EditText et = (EditText) outerView
				.findViewById(R.id.etUserName);

		DataBaseTestDB dbItem = DataDBHelp
				.searchByTAllData(context, DataBaseTestDB.class,
						"title_id", title_id).get(0);

		if(dbItem.getIsnoteflag() == 1){
			dbItem = DataDBHelp
					.searchByTAllData(context, DataBaseTestDB.class,
							"title_id", title_id).get(0);
			et.setText(dbItem.getMynote());
		}
		
		builder.setPositiveButton("保存",
				new EditNoteClickListener(this, et, title_id));

		builder.setNegativeButton("取消", new CloseDialogListener(this));

		builder.create().show();
		
	}
	
	public void hideNotes(){
		noteVisible = 0;
		notifyDataSetChanged();
	}
	
	/**
	 * Confirmation dialog whose OK button hands title_id to ClearNoteClickListener; cancel goes to
	 * DismissDialogListener2.
	 */
	public void showDeleteDialog(int title_id){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		LayoutInflater factory = LayoutInflater.from(context);
		View outerView = factory.inflate(R.layout.item_dialog_exam, null);
		builder.setView(outerView);

		builder.setPositiveButton("确定",
				new ClearNoteClickListener(this, title_id));

		builder.setNegativeButton("取消",
				new DismissDialogListener2(this));
		builder.create().show();
		
	}
	
	public void showAnswers(){
		answerVisible = 1;
		notifyDataSetChanged();
	}
	
	/**
	 * object is the page View returned by instantiateItem, so it can be removed directly.
	 */
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}
	
	public void hideAnswers(){
		answerVisible = 0;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// After notifyDataSetChanged, each of the next getCount calls returns POSITION_NONE, so
		// the pager destroys and re-creates those pages. For example, with 5 items the first 5
		// calls do this, and later calls fall back to the default POSITION_UNCHANGED.
		if(pendingRefreshCount > 0) {
			pendingRefreshCount--;
			return POSITION_NONE;
		}
		
		return super.getItemPosition(object);
	}

	/**
	 * PagerAdapter's ViewGroup overload forwards to this View form; the container is cast back to
	 * ViewGroup when the page is added.
	 */
	@Override
	public Object instantiateItem(View container, int position) {

		DataBaseTestDB item = items.get(position);
		final int title_id = item.getTitle_id();

		// The type that picks the layout comes from the stored row, not from the list entry.
		DataBaseTestDB dbItem = DataDBHelp
				.searchByTAllData(context, DataBaseTestDB.class,
						"title_id", title_id).get(0);
		currentType = dbItem.getType();// 0：单选；1：多选；2：判断
		currentView = inflater.inflate(R.layout.item_exercise_viewpager,
				null);

		TextView title = (TextView) currentView.findViewById(R.id.title);
		TextView type = (TextView) currentView.findViewById(R.id.type);
		TextView ana = (TextView) currentView.findViewById(R.id.analysis);
		TextView ans = (TextView) currentView.findViewById(R.id.answer);

		RadioGroup rg = (RadioGroup) currentView
				.findViewById(R.id.RadioGroup);
		RadioButton radioA = (RadioButton) currentView
				.findViewById(R.id.radioButton1);
		RadioButton radioB = (RadioButton) currentView
				.findViewById(R.id.radioButton2);
		RadioButton radioC = (RadioButton) currentView
				.findViewById(R.id.radioButton3);
		RadioButton radioD = (RadioButton) currentView
				.findViewById(R.id.radioButton4);

		RadioGroup rgM = (RadioGroup) currentView
				.findViewById(R.id.checkboxLayout);
		CheckBox cboxA = (CheckBox) currentView.findViewById(R.id.checkbox1);
		CheckBox cboxB = (CheckBox) currentView.findViewById(R.id.checkbox2);
		CheckBox cboxC = (CheckBox) currentView.findViewById(R.id.checkbox3);
		CheckBox cboxD = (CheckBox) currentView.findViewById(R.id.checkbox4);

		RadioGroup rgJ = (RadioGroup) currentView
				.findViewById(R.id.RadioGroup3);
		RadioButton rb1 = (RadioButton) currentView
				.findViewById(R.id.pangduan1);
		RadioButton rb2 = (RadioButton) currentView
				.findViewById(R.id.pangduan2);

		// The callback gets the single, multiple and true/false groups of each page before their
		// visibility is set.
		callback.onViewsCreated(rg, rgM, rgJ);
		// A type other than 0, 1 or 2 leaves all three groups as the layout defines them.
		if (currentType == 0) {
			rg.setVisibility(View.VISIBLE);
			rgM.setVisibility(View.GONE);
			rgJ.setVisibility(View.GONE);
		} else if (currentType == 1) {
			rg.setVisibility(View.GONE);
			rgM.setVisibility(View.VISIBLE);
			rgJ.setVisibility(View.GONE);
		} else if (currentType == 2) {
			rg.setVisibility(View.GONE);
			rgM.setVisibility(View.GONE);
			rgJ.setVisibility(View.VISIBLE);
		}

		LinearLayout myNote = (LinearLayout) currentView
				.findViewById(R.id.my_note);
		LinearLayout lookAnswer = (LinearLayout) currentView
				.findViewById(R.id.look_answer);

		TextView edit = (TextView) currentView.findViewById(R.id.edit);
		TextView noteTv = (TextView) currentView.findViewById(R.id.note_tv);

		TextView delete = (TextView) currentView.findViewById(R.id.delete);

		radioA.setText(item.getAnswerA());
		radioB.setText(item.getAnswerB());
		radioC.setText(item.getAnswerC());
		radioD.setText(item.getAnswerD());

		cboxA.setText(item.getAnswerA());
		cboxB.setText(item.getAnswerB());
		cboxC.setText(item.getAnswerC());
		cboxD.setText(item.getAnswerD());

		rb1.setText(item.getAnswerA());
		rb2.setText(item.getAnswerB());

		// Numbering is 1-based: position 0 shows "1." before the test subject.
		title.setText((position + 1) + "." + item.getTest_subject());
		type.setText(item.getTest_type());
		ana.setText(item.getAnalysis());
		ans.setText(item.getQanswer());

		// The stored answer is restored before this method attaches its listeners below, so
		// prechecking does not reach them; any type other than 0 or 1 takes the true/false branch.
		if (currentType == 0) {
			if (item.getManswer().equals("A")) {
				radioA.setChecked(true);
			} else if (item.getManswer().equals("B")) {
				radioB.setChecked(true);
			} else if (item.getManswer().equals("C")) {
				radioC.setChecked(true);
			} else if (item.getManswer().equals("D")) {
				radioD.setChecked(true);
			}
		} else if (currentType == 1) {
			// Each letter found in the answer checks its box, e.g. "ABD" checks A, B and D.
			if (item.getManswer().indexOf("A") >= 0) {
				cboxA.setChecked(true);
			}
			if (item.getManswer().indexOf("B") >= 0) {
				cboxB.setChecked(true);
			}
			if (item.getManswer().indexOf("C") >= 0) {
				cboxC.setChecked(true);
			}
			if (item.getManswer().indexOf("D") >= 0) {
				cboxD.setChecked(true);
			}
		} else {
			// True/false uses only options A and B, stored as "A." and "B.".
			if (item.getManswer().equals("A.")) {
				rb1.setChecked(true);
			} else if (item.getManswer().equals("B.")) {
				rb2.setChecked(true);
			}
		}

		rg.setOnCheckedChangeListener(this.singleChoiceListener);
		rgJ
				.setOnCheckedChangeListener(this.judgeListener);
		// Each box gets a new listener object for every page built.
		cboxA
				.setOnCheckedChangeListener(new ChoiceACheckListener(this));
		cboxB
				.setOnCheckedChangeListener(new ChoiceBCheckListener(this));
		cboxC
				.setOnCheckedChangeListener(new ChoiceCCheckListener(this));
		cboxD
				.setOnCheckedChangeListener(new ChoiceDCheckListener(this));

		// Note text comes from the stored row and is set only when isnoteflag is 1; otherwise
		// noteTv keeps the layout's text.
		if (DataDBHelp.searchByTAllData(
				context, DataBaseTestDB.class, "title_id",
				title_id).get(0).getIsnoteflag() == 1) {
			noteTv.setText(DataDBHelp
					.searchByTAllData(context, DataBaseTestDB.class,
							"title_id", title_id).get(0)
					.getMynote());
		}

		// Both sections follow the adapter-wide flags, so every rebuilt page shows the same state.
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

		// The edit and delete listeners are bound to this page's title_id.
		edit.setOnClickListener(new ItemClickListener2(this, title_id));

		delete.setOnClickListener(new NoteClickListener2(this, title_id, noteTv));

		((ViewGroup) container).addView(currentView);

		// The page View itself is the key object, which isViewFromObject matches by identity.
		return currentView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view == object;
	}
	
	/**
	 * The count must be set before the super call, because the pager asks getItemPosition about
	 * each live page in response to that call.
	 */
	public void notifyDataSetChanged(){
		pendingRefreshCount = getCount();
		super.notifyDataSetChanged();
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// Tracks the page the pager reports as current; super is not called.
		currentView = (View) object;
	}
}
