/*
 * Caches exam-app data in a local database through the afinal FinalDb library, using one static
 * handle shared by all methods. Every public method first calls initDataBaseTestDBHelp, so callers
 * need no separate setup step and db is always assigned before use. The add methods copy fields
 * from network models into database entity objects one item at a time. The generic methods read,
 * search, update, delete or clear any entity class, and the conditional ones build their WHERE
 * text with whereEquals.
 */
package com.sytevio.nurseexam.sdk.db;

import android.content.Context;

import com.sytevio.nurseexam.sdk.models.Mainpager;
import com.sytevio.nurseexam.sdk.models.SecondListStars;
import com.sytevio.nurseexam.sdk.models.SecondaryLIst;
import com.sytevio.nurseexam.sdk.models.TestQuestions;
import com.sytevio.nurseexam.sdk.models.db.DataBaseTestDB;
import com.sytevio.nurseexam.sdk.models.db.EmulateTest;
import com.sytevio.nurseexam.sdk.models.db.IndexDb;
import com.sytevio.nurseexam.sdk.models.db.RankDB;
import com.sytevio.nurseexam.sdk.models.db.SecExamDB;
import com.sytevio.nurseexam.sdk.models.db.SecSimulationDB;
import com.sytevio.nurseexam.sdk.models.db.SecThirBankDB;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

public class DataDBHelp {

	/**
	 * Shared by every static method and reassigned on each call through initDataBaseTestDBHelp;
	 * nothing here ever closes it.
	 */
	private static FinalDb db;

	/**
	 * Called at the start of every public method (isEmptyForTable reaches it through readAllData),
	 * so each operation runs against a handle for the NURSE_EXAM_DB database.
	 */
	public static void initDataBaseTestDBHelp(Context mContext) {
		// debug：是否需要打印sql语句
		db = FinalDb.create(mContext, "NURSE_EXAM_DB", true);
		System.out.println("--------->数据库创建成功");
	}

	/**
	 * 缓存首页数据
	 */
	public static void addIndexDb(Context mContext,
			List<Mainpager> mList) {

		initDataBaseTestDBHelp(mContext);

		// A null list is skipped silently; an empty list saves nothing but still logs success.
		// Existing rows are not checked or removed first.
		if (mList != null) {
			for (int i = 0; i < mList.size(); i++) {

				IndexDb iDb = new IndexDb();

				iDb.setD_id(mList.get(i).get_id());
				iDb.setD_image(mList.get(i).getModulelogo());
				iDb.setD_name(mList.get(i).getModulename());
				iDb.setD_tag(mList.get(i).getmFlag());
				iDb.setD_para(mList.get(i).getMdpara());
				iDb.setLoc_png(mList.get(i).getLoc_png());

				db.save(iDb);
			}

			System.out.println("------------首页数据保存成功");
		}
	}

	/**
	 * 缓存二级目录三级目录的数据
	 */
	public static void addSecThirDb(Context mContext,
			List<SecondaryLIst> mList) {

		initDataBaseTestDBHelp(mContext);

		if (mList != null) {

			for (int i = 0; i < mList.size(); i++) {

				SecThirBankDB stb = new SecThirBankDB();

				stb.setD_f_id(mList.get(i).getD_f_id());
				stb.setD_s_id(mList.get(i).getD_s_id());
				stb.setD_name(mList.get(i).getD_name());
				stb.setVersion(mList.get(i).getVersion());
				stb.setState(mList.get(i).getState());
				stb.setQuestionupdate(mList.get(i).getQuestionupdate());

				db.save(stb);
			}

			System.out.println("------------二级三级数据保存成功");
		}

	}

	/**
	 * 缓存历年真题2级数据
	 */
	public static void addSecExamDb(Context mContext,
			List<SecondListStars> mList) {

		initDataBaseTestDBHelp(mContext);
		if (mList != null) {
			for (int i = 0; i < mList.size(); i++) {

				// Fields map one to one from the list item, except state, which is always forced
				// to 0 rather than taken from the item; addSecSimulationDB repeats this exact
				// mapping into a different table.
				SecExamDB sExamDB = new SecExamDB();
				sExamDB.setT_fre(mList.get(i).getmPre());
				sExamDB.setT_id(mList.get(i).getmId());
				sExamDB.setT_pri(mList.get(i).getmPrice());
				sExamDB.setT_sco(mList.get(i).getTotalScore());
				sExamDB.setT_time(mList.get(i).getmTime());
				sExamDB.setT_tit_1(mList.get(i).getmTitle1());
				sExamDB.setT_tit_2(mList.get(i).getmTitle2());
				sExamDB.setT_type(mList.get(i).getmType());
				sExamDB.setT_upd(mList.get(i).getmTupd());
				sExamDB.setState(0);

				db.save(sExamDB);
			}

			System.out.println("历年真题二级数据存入成功");
		}

	}

	/**
	 * 缓存模拟考试二级目录
	 */
	public static void addSecSimulationDB(Context mContext,
			List<SecondListStars> mList) {

		initDataBaseTestDBHelp(mContext);
		if (mList != null) {

			for (int i = 0; i < mList.size(); i++) {

				SecSimulationDB sSDB = new SecSimulationDB();

				sSDB.setT_fre(mList.get(i).getmPre());
				sSDB.setT_id(mList.get(i).getmId());
				sSDB.setT_pri(mList.get(i).getmPrice());
				sSDB.setT_sco(mList.get(i).getTotalScore());
				sSDB.setT_time(mList.get(i).getmTime());
				sSDB.setT_tit_1(mList.get(i).getmTitle1());
				sSDB.setT_tit_2(mList.get(i).getmTitle2());
				sSDB.setT_type(mList.get(i).getmType());
				sSDB.setT_upd(mList.get(i).getmTupd());
				sSDB.setState(0);

				db.save(sSDB);
			}

			System.out.println("------>模拟考试二级数据存入成功");
		}

	}

	/**
	 * 将试题存入数据库，答题相关字段置为初始值
	 */
	public static void addDataBaseTest(Context mContext,
			List<TestQuestions> mList) {
		initDataBaseTestDBHelp(mContext);
		if (mList != null) {

			for (int i = 0; i < mList.size(); i++) {

				DataBaseTestDB testDB = new DataBaseTestDB();
				testDB.setTitle_id(mList.get(i).getmId());
				testDB.setT_id(mList.get(i).getmTestPaper_id());
				testDB.setTest_type(mList.get(i).getmType());
				testDB.setTest_subject(mList.get(i).getmTitle());

				testDB.setAnswerA(mList.get(i).getAnswerA());
				testDB.setAnswerB(mList.get(i).getAnswerB());
				testDB.setAnswerC(mList.get(i).getAnswerC());
				testDB.setAnswerD(mList.get(i).getAnswerD());
				testDB.setAnswerE(mList.get(i).getAnswerE());
				testDB.setAnswerF(mList.get(i).getAnswerF());

				testDB.setType(mList.get(i).getType());

				testDB.setQanswer(mList.get(i).getmAnswer());
				testDB.setSigscore(mList.get(i).getmScore());
				testDB.setAnalysis(mList.get(i).getmAnalysis());
				testDB.setMclassify(mList.get(i).getmClassify());
				testDB.setMclassify_id(mList.get(i).getmClassify_id());
				testDB.setMuri(mList.get(i).getmUri());
				testDB.setMdif(mList.get(i).getmDifficulty());
				testDB.setTesttext(mList.get(i).getTesttext());
				// The progress fields below never come from the item: every saved question starts
				// with zeroed flags, counters and time, and with blank answer and note text.
				testDB.setDoflag(0);
				testDB.setManswer("");
				testDB.setIswrongflag(0);
				testDB.setMynote("");
				testDB.setIsnoteflag(0);
				testDB.setIsfavoriteflag(0);
				testDB.setSigtime(0);
				testDB.setDonenum(0);

				db.save(testDB);
			}

			System.out.println("--------->下载试题成功");
		}
	}

	/**
	 * 保存计时数据（用时、题号及testId）
	 */
	public static void addNumTime(Context mContext,
			EmulateTest emulateTest) {
		initDataBaseTestDBHelp(mContext);
		if (emulateTest != null) {

			// Only elapse, fragenummer and testId are copied into a fresh EmulateTest; any other
			// field on the passed object is not stored, and the passed object itself is never
			// handed to the database.
			EmulateTest em = new EmulateTest();

			em.setElapse(emulateTest.getElapse());
			em.setFragenummer(emulateTest.getFragenummer());
			em.setTestId(emulateTest.getTestId());

			db.save(em);
		}
	}

	/**
	 * 存取排名数据在本地
	 */
	public static void addRankDB(Context mContext,
			RankDB rankDB) {
		initDataBaseTestDBHelp(mContext);
		if (rankDB != null) {

			// Six fields are copied into a new RankDB before saving, and the argument is left
			// untouched.
			RankDB rDB = new RankDB();
			rDB.setDate(rankDB.getDate());
			rDB.setT_id(rankDB.getT_id());
			rDB.setScore(rankDB.getScore());
			rDB.setT_sco(rankDB.getT_sco());
			rDB.setTitle(rankDB.getTitle());
			rDB.setTitle2(rankDB.getTitle2());

			db.save(rDB);
			System.out.println("-----------------排名数据保存成功！");
		}

	}

	/**
	 * 查询出表中所有的数据
	 */
	public static <T> ArrayList<T> readAllData(Context mContext,
			Class<T> pClass) {

		initDataBaseTestDBHelp(mContext);
		// A non-null findAll result is returned as is; null passes through to the caller, and
		// isEmptyForTable treats that the same as an empty table.
		List<T> list = db.findAll(pClass);
		if (list != null) {
			ArrayList<T> mList = (ArrayList<T>) list;
			System.out.println("------------------读取所有数据成功--");
			return mList;
		} else {
			return null;
		}
	}

	/**
	 * 通过某个条件字段查询所有相关的数据，无结果时返回null
	 */
	public static <T> ArrayList<T> searchByTAllData(Context mContext,
			Class<T> pClass, Object key, Object value) {
		initDataBaseTestDBHelp(mContext);
		// Matches rows whose key column equals value as text; for example, key t_id and value 12
		// query t_id="12". Unlike readAllData, no match returns null rather than an empty list, so
		// callers must check for null.
		List<T> list = db.findAllByWhere(pClass, whereEquals(key, value));
		if (list.isEmpty()) {
			return null;
		} else {
			ArrayList<T> tList = (ArrayList<T>) list;
			System.out.println("------------------读取某表下的字段数据成功");
			return tList;
		}
	}

	/**
	 * 根据某个字段条件修改对应的字段值
	 */
	public static <T> void updateByTAllData(Context mContext, T t,
			Object key, Object value) {
		initDataBaseTestDBHelp(mContext);
		// Writes t's field values into every row matching key=value, not just one row; the
		// condition comes from whereEquals.
		db.update(t, whereEquals(key, value));

		System.out.println("------------------更新字段成功");
	}

	/**
	 * 根据条件删除数据
	 */
	public static <T> void deleteByWhere(Context mContext,
			Class<T> pClass, Object key, Object value) {
		initDataBaseTestDBHelp(mContext);
		// Removes every matching row, using the same condition form as searchByTAllData.
		db.deleteByWhere(pClass, whereEquals(key, value));
		System.out.println("根据条件删除数据成功");
	}

	/**
	 * 清除表中所有的数据
	 */
	public static <T> void clearTableData(Context mContext,
			Class<T> pClass) {
		initDataBaseTestDBHelp(mContext);
		db.deleteAll(pClass);
		System.out.println("--------------清除表中数据成功！");
	}

	/**
	 * 判断某个表中是否为空表
	 */
	public static <T> boolean isEmptyForTable(Context mContext,
			Class<T> pClass) {

		// Reads the whole table just to test whether it is empty; a null from readAllData counts
		// as empty.
		List<T> list = readAllData(mContext, pClass);
		if (list == null || list.isEmpty()) {
			return true;
		} else {
			return false;
		}

	}

	// 构造 key="value" 条件，值中的双引号按SQL规则转义
	private static String whereEquals(Object key, Object value) {
		// The key is inserted verbatim; the value is turned into text and each double quote is
		// doubled, so value a"b becomes key="a""b". A null value becomes the text null, giving
		// key="null".
		return key + "=\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
	}
}
