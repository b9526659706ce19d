/*
 * Builds two kinds of dialog. The first is a spinner progress dialog, returned unshown so the
 * caller decides when to show and dismiss it. The second is a notice dialog inflated from a custom
 * layout, whose date and content views are filled only for non-null arguments, then shown at once
 * with a confirm button that adds no action.
 */
package com.sytevio.nurseexam.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sytevio.nyclen.R;

public class DialogUtils {
	
	/**
	 * 生成一个{@link ProgressDialog} 带提示信息和环形进度指示器
	 * @param context
	 * @param message 提示信息,为空时默认"请稍等..."
	 * @return 
	 */
	public static ProgressDialog showProgress(Context context,String message){
		ProgressDialog dialog = new ProgressDialog(context);  
        if(message == null){
        	message = "请稍等...";
        }
        dialog.setMessage(message);  
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);  
        // Touches outside the dialog do not cancel it; cancelling with the back key is left at its
        // default.
        dialog.setCanceledOnTouchOutside(false);  
        return dialog;
	}
	
	/**
	 * 显示一个自定义布局的弹出对话框 {@link AlertDialog}
	 * @param context
	 * @param content
	 * @param date
	 */
	public static void showNoticeDialog(Context context, String content,String date){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		final LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.propel_dialog, null);
		builder.setView(view);
		TextView dateView=(TextView) view.findViewById(R.id.dialog_date);
		TextView contentView=(TextView) view.findViewById(R.id.dialog_content);
		if(date!=null){
			dateView.setText(date);
		}
		if(content!=null){
			contentView.setText(content);
		}
		builder.setPositiveButton("确定", new EmptyClickListener());
		builder.create().show();
	}
}
