/*
 * Pages a chapter's questions in a ViewPager, one inflated page per DataBaseTestDB item, with
 * choices A to E, a hidden answer-and-analysis panel and an optional note bar. Note text is read
 * from the database by title_id each time a page is built. The edit and delete controls open
 * dialogs whose button listeners receive this adapter. showNotes and hideNotes change noteMode and
 * call the overridden notifyDataSetChanged, which arms pendingRefresh so that getItemPosition
 * makes the pager rebuild its held pages with the new mode.
 */
package com.sytevio.nurseexam.adpter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sytevio.nurseexam.sdk.db.DataDBHelp;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nyclen.R;

import java.util.List;

/**
 * 类说明：针对某个章节所含题目的适配器
 */
@SuppressLint("NewApi")
public class ExercisePracAdapter extends PagerAdapter {

    /**
     * Read each time a page is built; getCount treats null as an empty list, so no page is
     * requested then.
     */
    private List<DataBaseTestDB> items; // 数据源
    private LayoutInflater inflater;
    /**
     * Set to each page as it is built and reset by setPrimaryItem to the page on screen, so
     * between those calls it can hold a neighbouring page.
     */
    private View currentView; // 保存正在显示的View
    // 是否显示笔记栏
    private int noteMode;
    private Boolean flag = false;
    // 刷新后仍需重新创建的页面数
    private int pendingRefresh = 0;
    /**
     * Package-visible so the dialog listeners can query the database and reach this adapter's
     * context.
     */
    Context context; // 上下文
    String pendingText;

    public ExercisePracAdapter(Context context, List<DataBaseTestDB> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Throws when position is outside the list.
     */
    public int getTitleId(int position) {
        return items.get(position).getTitle_id();

    }

    /**
     * 显示笔记栏
     */
    public void showNotes() {
        noteMode = 1;
        this.notifyDataSetChanged();
    }

    /**
     * 隐藏笔记栏
     */
    public void hideNotes() {
        noteMode = 0;
        this.notifyDataSetChanged();
    }

    /**
     * 显示笔记对话框
     *
     * @param titleId 题目ID
     */
    public void showNoteDialog(int titleId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog body is inflated fresh on every call, so each dialog has its own input field.
        View group = inflater.inflate(R.layout.note_editor, null);
        builder.setView(group);
        final EditText noteInput = (EditText) group
                .findViewById(R.id.etUserName);
        // Both lookups need a row with this title_id, or get(0) throws. The editor is prefilled
        // only when the note flag is 1; otherwise it opens empty.
        if (DataDBHelp.searchByTAllData(context, DataBaseTestDB.class, "title_id", titleId).get(0).getIsnoteflag() == 1) {
            String note = DataDBHelp.searchByTAllData(context, DataBaseTestDB.class, "title_id", titleId).get(0).getMynote();
            noteInput.setText(note);
        }
        // Saving is left to NoteSaveListener, which gets this adapter, the input field and the
        // question id.
        builder.setPositiveButton("保存", new NoteSaveListener(this, noteInput, titleId));
        // The cancel listener's onClick is empty; the dialog dismisses itself after the click.
        builder.setNegativeButton("取消", new CancelClickListener(this));
        builder.create().show();
    }

    /**
     * 显示确认删除对话框
     *
     * @param titleId 题目ID
     */
    public void showConfirmDialog(int titleId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater factory = LayoutInflater.from(context);
        View view = factory.inflate(R.layout.item_dialog_exam, null);

        builder.setView(view);
        // Confirming hands the id to ClearNoteListener, which clears the note only if its flag is
        // 1 and then refreshes the pages.
        builder.setPositiveButton("确定", new ClearNoteListener(this, titleId));
        builder.setNegativeButton("取消", new CancelClickListener(this));
        builder.create().show();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view itself, as instantiateItem returns it.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Every page asked about after a refresh gets POSITION_NONE, so the pager destroys and
     * rebuilds it with the current noteMode. For example, with 10 questions the counter starts
     * at 10 and each held page takes one. At 0, the default keeps pages.
     */
    @Override
    public int getItemPosition(Object object) {
        if (pendingRefresh > 0) {
            pendingRefresh -= 1;
            return POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        System.out.println("外面" + position);
        // A new view is inflated on every call; pages are never reused.
        currentView = inflater.inflate(R.layout.item_exercise_prac, null);
        // 题目类型
        TextView mTypeView = (TextView) currentView.findViewById(R.id.type_tv);
        // 题目内容
        TextView mTitleView = (TextView) currentView
                .findViewById(R.id.title_tv);
        RadioGroup radiogroup = (RadioGroup) currentView
                .findViewById(R.id.radiogroup);
        RadioButton radioButton1 = (RadioButton) currentView
                .findViewById(R.id.radioA);
        RadioButton radioButton2 = (RadioButton) currentView
                .findViewById(R.id.radioB);
        RadioButton radioButton3 = (RadioButton) currentView
                .findViewById(R.id.radioC);
        RadioButton radioButton4 = (RadioButton) currentView
                .findViewById(R.id.radioD);
        RadioButton radioButton5 = (RadioButton) currentView
                .findViewById(R.id.radioE);
        // 答案
        TextView mAnswerView = (TextView) currentView.findViewById(R.id.answer);
        // 答案解析
        TextView mAnalyTitleView = (TextView) currentView
                .findViewById(R.id.analyze_tv);
        TextView mAnalyView = (TextView) currentView.findViewById(R.id.analyze);
        LinearLayout answer_ana = (LinearLayout) currentView
                .findViewById(R.id.answer_ana);

        LinearLayout my_note = (LinearLayout) currentView
                .findViewById(R.id.my_note);
        TextView edit = (TextView) currentView.findViewById(R.id.edit);

        final TextView dele = (TextView) currentView.findViewById(R.id.delete);
        final TextView note_tv = (TextView) currentView
                .findViewById(R.id.note_tv);
        final DataBaseTestDB itembean = items.get(position);
        mTypeView.setText(itembean.getTest_type());
        // Numbering is 1-based: position 0 shows as "1." before the subject.
        mTitleView.setText((position + 1) + "." + itembean.getTest_subject());
        radioButton1.setText(itembean.getAnswerA());
        radioButton2.setText(itembean.getAnswerB());
        radioButton3.setText(itembean.getAnswerC());
        radioButton4.setText(itembean.getAnswerD());
        radioButton5.setText(itembean.getAnswerE());
        String trueAnswer = itembean.getQanswer();
        System.out.println("trueAnswer-->" + trueAnswer);
        // Forms the name of the correct choice's button: answer "C" gives "radioC", the same name
        // as the R.id.radioC button found above.
        String radioString = "radio" + trueAnswer;
        System.out.println("radioString-->" + radioString);

        // Every built page starts with the answer panel hidden, so a rebuild after a refresh hides
        // an answer shown earlier.
        answer_ana.setVisibility(View.GONE);

        int id = itembean.getTitle_id();
        // note_tv keeps its layout text unless the row's note flag is 1; the note itself comes
        // from a second query.
        if (DataDBHelp.searchByTAllData(context, DataBaseTestDB.class, "title_id", id).get(0).getIsnoteflag() == 1) {
            String note = DataDBHelp.searchByTAllData(context, DataBaseTestDB.class, "title_id", id).get(0).getMynote();
            note_tv.setText(note);
        }

        // Each page gets its own listener holding that page's views, answer values and item.
        radiogroup.setOnCheckedChangeListener(new AnswerSelectListener(this, answer_ana, position, mAnswerView,
                trueAnswer, mAnalyTitleView, mAnalyView, itembean, radioButton1, radioString, radioButton2,
                radioButton3, radioButton4, radioButton5));
        // Applied on each build, so a change to noteMode shows only once the page is rebuilt.
        if (noteMode == 1) {

            my_note.setVisibility(View.VISIBLE);


        } else {

            my_note.setVisibility(View.GONE);

        }

        // Edit and delete carry the question's title id, not its position.
        edit.setOnClickListener(new NoteEditClickListener(this, id));

        dele.setOnClickListener(new NoteDeleteClickListener(this, id, note_tv));
        container.addView(currentView);

        return currentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Set before calling super, because super makes the pager call getItemPosition for each
        // held page; set afterwards, those pages would be kept with the old noteMode.
        pendingRefresh = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Follows the page on screen, overriding whatever instantiateItem built last.
        currentView = (View) object;
    }

}
