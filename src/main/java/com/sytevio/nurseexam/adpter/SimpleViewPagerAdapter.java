/*
 * Pages a chapter's exercise questions, building for each DataBaseTestDB item a view with
 * single-choice, multi-choice or true/false controls, chosen by the question type stored in the
 * database. The user's answer lives in each list item's manswer: instantiateItem restores the
 * ticks from it, and updateUserAnswer edits it for the question picked by selectItem. The note and
 * analysis panels follow noteMode and analysisMode, and every mode change calls
 * notifyDataSetChanged, which rebuilds all held pages because getItemPosition always returns
 * POSITION_NONE. Note editing and clearing go through dialogs whose listeners receive this
 * adapter.
 */
package com.sytevio.nurseexam.adpter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sytevio.nurseexam.activity.SimpleExerciseActivity;
import com.sytevio.nurseexam.base.NyBaseViewPagerAdapter;
import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nyclen.R;

/**
 * 类说明：针对某个章节所包含题目的适配器
 */

public class SimpleViewPagerAdapter extends NyBaseViewPagerAdapter<DataBaseTestDB> {
    /**
     * Reset by setPrimaryItem to the page on screen; right after instantiateItem it can point to a
     * neighbouring page.
     */
    private View currentView; // 保存正在显示的View
    /**
     * noteMode drives the note bar and analysisMode drives the look_answer panel. 0 hides the
     * panel, and any other value shows it.
     */
    private int noteMode, analysisMode;
    /**
     * Index of the question the answer methods act on. It is set only by selectItem and is
     * separate from the position parameter of instantiateItem.
     */
    int position;
    /**
     * Title id of the question chosen by selectItem, kept next to its index.
     */
    int titleId;
    /**
     * Overwritten by every instantiateItem, so it holds the type of the page built last, which
     * need not be the page on screen.
     */
    private int questionType; // 判断题目是什么类型
    /**
     * Typed as ItemSelectListener; the constructor stores its SimpleExerciseActivity argument
     * here.
     */
    ItemSelectListener activity;

    public SimpleViewPagerAdapter(Context ctx, SimpleExerciseActivity activity) {
        super(ctx);
        this.activity = activity;
    }

    /**
     * Must be called for the current question before updateUserAnswer, which reads this.position.
     * Returns the same title id it stores, and throws when position is outside mList.
     */
    public int selectItem(int position) {
        this.position = position;
        titleId = mList.get(position).getTitle_id();
        return (mList.get(position).getTitle_id());
    }

    /**
     * 显示笔记栏
     */
    public void showNotes() {
        noteMode = 1;
        this.notifyDataSetChanged();
    }

    /**
     * The answer string is built from the list item's own answer and set on it, so a rebuilt page
     * shows the ticks again. isAdd adds the choice in alphabetical order: "C" with "AB"
     * gives "ABC". Otherwise the first occurrence of the choice is removed: "B" from "ABD" gives
     * "AD". Nothing is written to the database here.
     */
    public void updateUserAnswer(String choice, boolean isAdd) {
        DataBaseTestDB item = mList.get(position);
        String answer;
        if (isAdd) {
            // The new letter goes in front of the old answer before sorting: "C" with "AB" passes
            // "CAB" to sortLetters.
            answer = ExeViewPagerAdapter.sortLetters(choice + item.getManswer());
        } else {
            answer = item.getManswer();
            // indexOf gives -1 when the choice is absent, and the answer then stays as it was.
            int index = answer.indexOf(choice);

            if (index >= 0) {
                String one = answer.substring(0, index);
                // Keeps everything after the removed choice. For "B" in "ABD": index 1, one = "A",
                // two = substring(2, 3) = "D", giving "AD".
                String two = answer.substring(index + choice.length(), answer.length());
                answer = one + two;
            }
        }
        item.setManswer(answer);
        if (answer == null || answer.equals("")) {
            // Only the in-memory list item is marked, and only on this path.
            item.setDoflag(1);
        }
    }

    /**
     * 隐藏笔记栏
     */
    public void hideNotes() {
        noteMode = 0;
        this.notifyDataSetChanged(); // 页面将自动重新加载
    }

    /**
     * 显示笔记对话框
     *
     * @param titleId 题的ID
     */
    public void showNoteDialog(final int titleId) {
        // Same flow as in ExercisePracAdapter, but with this adapter's own listener classes.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        View view = mInflater.inflate(R.layout.note_editor, null);
        builder.setView(

                view);
        final EditText noteInput = (EditText) view
                .findViewById(R.id.etUserName);
        // get(0) needs a row with this title_id, or it throws. The editor is prefilled only when
        // the note flag is 1, and the note is fetched by a second query.
        if (DataDBHelp.searchByTAllData(mContext, DataBaseTestDB.class, "title_id", titleId).get(0).getIsnoteflag() == 1) {
            String note = DataDBHelp.searchByTAllData(mContext, DataBaseTestDB.class, "title_id", titleId).get(0).getMynote();
            noteInput.setText(note);
        }

        // Saving is left to SaveNoteClickListener, which gets this adapter, the input field and
        // the question id.
        builder.setPositiveButton("保存",
                new SaveNoteClickListener(this, noteInput, titleId));
        builder.setNegativeButton("取消",

                new CancelDialogListener(this));

        builder.create().show();

    }

    /*
     * 显示解析
     */
    public void showAnalysis() {
        // The panel appears only after the rebuild started below, since visibility is applied in
        // instantiateItem.
        analysisMode = 1;

        this.notifyDataSetChanged();

    }

    /**
     * 显示确认对话框
     *
     * @param titleId 题的ID
     */
    public void showConfirmDialog(final int titleId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        LayoutInflater factory = LayoutInflater.from(mContext);


        View view = factory.inflate(R.layout.item_dialog_exam, null);


        builder.setView(

                view);
        // Confirming passes the id to ClearNoteDialogListener; cancelling goes to
        // DismissDialogListener.
        builder.setPositiveButton("确定",
                new ClearNoteDialogListener(this, titleId));
        builder.setNegativeButton("取消",

                new DismissDialogListener(this));

        builder.create().show();

    }

    /**
     * 隐藏解析
     */
    public void hideAnalysis() {
        analysisMode = 0;
        this.notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh view is inflated on every call, so each rebuild starts from the layout defaults.
        currentView = mInflater.inflate(
                R.layout.item_exercise_viewpager, null);

        TextView title, type, analysis;
        TextView answer;
        title = (TextView) currentView.findViewById(R.id.title);
        type = (TextView) currentView.findViewById(R.id.type);
        analysis = (TextView) currentView.findViewById(R.id.analysis);
        answer = (TextView) currentView.findViewById(R.id.answer);

        // The position parameter shadows the field, so this page reads its own item, not the
        // question chosen by selectItem.
        final DataBaseTestDB itembean = mList.get(position);
        int id = itembean.getTitle_id();
        // The type comes from the database row, not from the list item, and get(0) throws when no
        // row has this title id.
        questionType = DataDBHelp.searchByTAllData(mContext, DataBaseTestDB.class, "title_id", id).get(0).getType();
        RadioGroup select = (RadioGroup) currentView
                .findViewById(R.id.RadioGroup);
        final RadioButton select1 = (RadioButton) currentView
                .findViewById(R.id.radioButton1);
        final RadioButton select2 = (RadioButton) currentView
                .findViewById(R.id.radioButton2);
        final RadioButton select3 = (RadioButton) currentView
                .findViewById(R.id.radioButton3);
        final RadioButton select4 = (RadioButton) currentView
                .findViewById(R.id.radioButton4);

        RadioGroup checkgroup = (RadioGroup) currentView
                .findViewById(R.id.checkboxLayout);

        CheckBox check1 = (CheckBox) currentView.findViewById(R.id.checkbox1);
        CheckBox check2 = (CheckBox) currentView.findViewById(R.id.checkbox2);
        CheckBox check3 = (CheckBox) currentView.findViewById(R.id.checkbox3);
        CheckBox check4 = (CheckBox) currentView.findViewById(R.id.checkbox4);

        RadioGroup judgeGroup = (RadioGroup) currentView
                .findViewById(R.id.RadioGroup3);

        RadioButton judgeTrue = (RadioButton) currentView
                .findViewById(R.id.pangduan1);
        RadioButton judgeFalse = (RadioButton) currentView
                .findViewById(R.id.pangduan2);

        // 0 shows the radio group, 1 the checkboxes and 2 the true/false pair. Any other value
        // leaves all three groups at their layout visibility.
        if (questionType == 0) {
            select.setVisibility(View.VISIBLE);
            checkgroup.setVisibility(View.GONE);
            judgeGroup.setVisibility(View.GONE);
        } else if (questionType == 1) {
            select.setVisibility(View.GONE);
            checkgroup.setVisibility(View.VISIBLE);
            judgeGroup.setVisibility(View.GONE);
        } else if (questionType == 2) {
            select.setVisibility(View.GONE);
            checkgroup.setVisibility(View.GONE);
            judgeGroup.setVisibility(View.VISIBLE);

        }

        LinearLayout my_note = (LinearLayout) currentView
                .findViewById(R.id.my_note);
        LinearLayout look_answer = (LinearLayout) currentView
                .findViewById(R.id.look_answer);

        TextView edit = (TextView) currentView.findViewById(R.id.edit);
        final TextView note_tv = (TextView) currentView
                .findViewById(R.id.note_tv);
        TextView dele = (TextView) currentView.findViewById(R.id.delete);

        // Every control set gets its texts, though only the one matching the type is shown.
        select1.setText(itembean.getAnswerA());
        select2.setText(itembean.getAnswerB());
        select3.setText(itembean.getAnswerC());
        select4.setText(itembean.getAnswerD());

        check1.setText(itembean.getAnswerA());
        check2.setText(itembean.getAnswerB());
        check3.setText(itembean.getAnswerC());
        check4.setText(itembean.getAnswerD());

        // The true/false pair reuses the texts of choices A and B.
        judgeTrue.setText(itembean.getAnswerA());
        judgeFalse.setText(itembean.getAnswerB());

        // Numbering is 1-based: position 0 shows as "1." before the subject.
        title.setText((position + 1) + "." + itembean.getTest_subject());
        type.setText(itembean.getTest_type());
        analysis.setText(itembean.getAnalysis());
        answer.setText(itembean.getQanswer());

        // Restores the saved answer from the list item. Single-choice needs an exact "A".."D" and
        // true/false an exact "A." or "B.". Multi-choice checks each letter on its own, so "AC" ticks boxes 1 and 3. Any
        // type other than 0 or 1 takes the true/false branch.
        if (questionType == 0) {
            // getManswer must not be null here, since equals and indexOf are called on it.
            if (itembean.getManswer().equals("A")) {
                select1.setChecked(true);
            } else if (itembean.getManswer().equals("B")) {
                select2.setChecked(true);
            } else if (itembean.getManswer().equals("C")) {
                select3.setChecked(true);
            } else if (itembean.getManswer().equals("D")) {
                select4.setChecked(true);
            }
        } else if (questionType == 1) {

            if (itembean.getManswer().indexOf("A") >= 0) {
                check1.setChecked(true);
            }
            if (itembean.getManswer().indexOf("B") >= 0) {
                check2.setChecked(true);
            }
            if (itembean.getManswer().indexOf("C") >= 0) {
                check3.setChecked(true);
            }
            if (itembean.getManswer().indexOf("D") >= 0) {
                check4.setChecked(true);
            }
        } else {

            if (itembean.getManswer().equals("A.")) {
                judgeTrue.setChecked(true);
            } else if (itembean.getManswer().equals("B.")) {
                judgeFalse.setChecked(true);
            }
        }

        // Listeners are attached only after the saved answer has been restored, so those
        // setChecked calls do not report back as fresh selections. The two group listeners are
        // shared field instances, while each checkbox gets a new listener bound to this adapter.
        select.setOnCheckedChangeListener(singleChoiceListener);
        judgeGroup.setOnCheckedChangeListener(judgeListener);

        // 多选
        check1.setOnCheckedChangeListener(new OptionAListener(this));

        check2.setOnCheckedChangeListener(new OptionBListener(this));

        check3.setOnCheckedChangeListener(new OptionCListener(this));

        check4.setOnCheckedChangeListener(new OptionDListener(this));
        // 设置笔记

        if (DataDBHelp.searchByTAllData(mContext, DataBaseTestDB.class, "title_id", id).get(0).getIsnoteflag() == 1) {
            String note = DataDBHelp.searchByTAllData(mContext, DataBaseTestDB.class, "title_id", id).get(0).getMynote();
            note_tv.setText(note);
        }

        // 根据当前模式显示笔记栏和解析栏
        if (noteMode == 0) {

            my_note.setVisibility(View.GONE);

        } else {

            my_note.setVisibility(View.VISIBLE);

        }
        if (analysisMode == 0) {
            look_answer.setVisibility(View.GONE);
        } else {

            look_answer.setVisibility(View.VISIBLE);
        }

        // Edit and delete act on this page's own title id, captured when the page is built.
        edit.setOnClickListener(new ItemClickListener(this, id));

        // The delete listener also receives note_tv, this page's note text view.
        dele.setOnClickListener(new NoteClickListener(this, id, note_tv));

        container.addView(currentView);

        return currentView;
    }

    @Override
    public int getCount() {
        // mList must be non-null here; there is no null check.
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, the object instantiateItem returns.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every held page is rebuilt on each notifyDataSetChanged, so changes to noteMode and
        // analysisMode show at once. Each rebuild inflates the layout again and repeats the
        // database lookups.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Follows the page on screen, overriding whatever instantiateItem built last.
        currentView = (View) object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Created once by a field initializer, which runs after super(ctx) and before the constructor
     * body. It is shared by every page's single-choice group.
     */
    public RadioGroup.OnCheckedChangeListener singleChoiceListener = new RadioAnswerListener(this);

    /**
     * Shared in the same way by every page's true/false group.
     */
    public RadioGroup.OnCheckedChangeListener judgeListener = new SimpleAnswerListener(this);
}
