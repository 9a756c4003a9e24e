/*
 * Reads and writes small text files for the app: free-form text and alarm dates go to the app's
 * private internal storage through the Context, and log lines are appended to a fixed CSV path on
 * external storage. Each method opens and closes its own stream, so no state is shared between
 * calls apart from the files themselves. Errors are caught and either printed or ignored, so
 * callers never see an exception.
 */
package com.qualavel.loveyinchuan.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileHandlerClass {
	private final static String fileDirPath="/sdcard/AKOSTAL";//文件夹路径
	private final static String fileName="logInfo.csv";//文件名字
	/**
	 * 保存数据或内容到文件中(方式1)
	 * @param context
	 * @param content
	 * @param filename
	 */
	public static void saveDataToFile(Context context, String content, String filename) {
		// The content is first written to a fixed-name file in the internal files directory,
		// replacing any earlier contents, and is then written again to the caller's filename.
		File file = context.getFilesDir();
		File file1 = new File(file,"qqlogin.txt");
		FileOutputStream mOutputStream = null;
		try {
			mOutputStream = new FileOutputStream(file1);
			mOutputStream.write(content.getBytes());
			mOutputStream.flush();
			mOutputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		BufferedWriter bw = null;
		try {
			// 进行数据的保存
			FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
			bw = new BufferedWriter(new OutputStreamWriter(fos));

			bw.write(content);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * 从本地文件中获取数据
	 * @param context
	 * @param filename
	 * @return
	 */
	public static String loadDataFromFile(Context context, String filename) {
		StringBuilder content = new StringBuilder();

		BufferedReader bufferedReader = null;
		try {
			FileInputStream finputstream = context.openFileInput(filename);
			bufferedReader =
					new BufferedReader(new InputStreamReader(finputstream));
			String line;
			// readLine drops line terminators, so "a\nb" comes back as "ab"; a missing file raises
			// FileNotFoundException, which is an IOException, so the result is then "".
			while ((line = bufferedReader.readLine()) != null) {
				content.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return content.toString();
	}


	/***************************
	 * --@方法描述: 把报警的日期写入缓存
	 ***************************/
	public  static void writeTheftDate(Context mContext, String date) {
		if (date == null)
			return;
		try {
			// MODE_APPEND adds no separator, so writing "0101" and then "0202" leaves "01010202"
			// in the file.
			FileOutputStream fout = mContext.openFileOutput("theftdatefile.txt", Context.MODE_APPEND);
			fout.write(date.getBytes());
			fout.close();
		} catch (Exception e) {
		}
	}

	/***************************
	 * --@方法描述: 读取缓存文件日期内容
	 ***************************/
	public String readTheftDate(Context mContext) {
		try {
			FileInputStream fin = mContext.openFileInput("theftdatefile.txt");

			int length = 1024;
			byte[] buffer = new byte[length];
			StringBuilder fileString = new StringBuilder();

			// Each chunk is decoded separately and only the bytes actually read are used, so a
			// 1500-byte file is handled as 1024 bytes and then 476.
			while ((length = fin.read(buffer)) != -1) {
				fileString.append(new String(buffer, 0, length));

			}
			fin.close();
			return fileString.toString();
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 追加一行日志到日志文件
	 * @param data
	 */
	public  static void KKCreateFilePath( String data)
	{
		// The path is absolute and fixed, so every call appends to the same CSV no matter which
		// app context is running.
		File file = new File(fileDirPath+"/"+fileName);
		try
		{
			if(file.exists())
			{
				FileWriter fileWriter = new FileWriter(file, true);
				BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
				bufferedWriter.write(data);
				bufferedWriter.newLine();
				bufferedWriter.flush();
				fileWriter.close();
				bufferedWriter.close();
			}
			else
			{
				// mkdir creates only the last directory level and does nothing if that directory
				// already exists.
				new File(fileDirPath).mkdir();
				File newfile = new File(fileDirPath+"/"+fileName);
				newfile.createNewFile();
				FileWriter fileWriter = new FileWriter(newfile, true);
				BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
				bufferedWriter.write(data);
				bufferedWriter.newLine();
				bufferedWriter.flush();
				fileWriter.close();
				bufferedWriter.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
