/*
 * Downloads an APK in a service while showing progress in an ongoing notification. onStartCommand
 * reads the extras, picks external or internal app storage and wipes and recreates the download
 * folder. It then calls showNotification before startDownload, because downloadFile updates the
 * notificationViews and notification that showNotification creates. startDownload runs a
 * DownloadTask thread with this service, a Message and an UpdateHandler, and the handler reads the
 * static downloadDir, downloadDirPath, apkFile and cancelled fields. Bound clients receive an
 * UpdateBinder wrapping this service.
 */
package com.alnevex.nutil.version;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import com.alnevex.R;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新service
 */
public class VersionUpdateService extends Service {

	/**
	 * 启动参数: newVersion（版本号）, url（下载地址）, toActivity（点击通知后要启动的activity类名）
	 */
	
	
	
	/** activity */
	BaseActivity activity;
	/** 保存文件的文件夹 */
	public static File downloadDir = null;
	/** 文件 */
	public static File apkFile = null;
	/**
	 * Same folder as downloadDir, as a string ending in a slash; UpdateHandler passes it to
	 * StorageHelper after a successful download.
	 */
	public static String downloadDirPath = "";
	/** 通知栏的进度条 */
	RemoteViews notificationViews;
	/** 点击通知时的意图 */
	private Intent intent;
	/** 版本号 */
	private String version;
	/** notification对象 */
	private Notification notification;
	/** 通知对象 */
	NotificationManager notificationManager;
	/** 延迟意图 */
	private PendingIntent pendingIntent;
	/** 超时的时间 */
	private int timeout = 10000;
	/** 通知的id */
	int notificationId = 1024;
	/** 线程对象 */
	private Thread downloadThread;
	/** url */
	String url;
	// 点击通知后要启动的activity类名
	private String targetActivityName;

	private String storageDir;

	/**
	 * Set in onStartCommand; picks whether downloadFile writes through output or fos, which are
	 * both FileOutputStreams on the same path.
	 */
	private boolean externalStorage;

	/**
	 * Static so other code can stop a running download: downloadFile then drains the stream
	 * without writing, and UpdateHandler resets it on every outcome.
	 */
	static boolean cancelled = false;

	/**
	 * Copies the response body into path in 1024-byte chunks and returns the number of bytes
	 * written, which falls short of the content length after a cancel. A 404 throws; other I/O
	 * exceptions propagate to the caller.
	 */
	public long downloadFile(String url, String path) throws Exception {
		int downloadSize = 0;
		OutputStream output = null;
		FileOutputStream fos = null;
		// 绑定链接
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		// 设置超时
		con.setConnectTimeout(timeout);
		con.setReadTimeout(timeout);
		int totalSize = con.getContentLength();
		if (con.getResponseCode() == 404)
			throw new Exception("fail!");

		InputStream input = con.getInputStream();
		if(externalStorage)
			output = new FileOutputStream(path, false);
		else
			fos = new FileOutputStream(path, false);
		// 定义每次读取的字节数 为1024
		byte[] buffer = new byte[1024];
		int readCount = 0;
		// 循环读取，一次读取一个缓存字节数组里
		while ((readCount = input.read(buffer)) != -1) {
			// 已取消时只读取不写入
			if (cancelled)
				continue;

			if(externalStorage)
				output.write(buffer, 0, readCount);
			else
				fos.write(buffer, 0, readCount);
			downloadSize += readCount;
			// 为了避免更新交互和通知过于频繁 ，
			// 从5%开始每增加5%更新通知栏一次。
			// 进度不变，不进行更新
			if( progress == 0 || (downloadSize * 100L / totalSize - 5) >= progress ){
				progress += 5;
				if( progressListener != null ){
					progressListener.onProgress(progress);
				}
				// 更新Notification
				notificationViews.setTextViewText(R.id.notificationPercent, progress + "%");
				notificationViews.setProgressBar(R.id.notificationProgress, 100, progress, false);
				// notification通知
				notificationManager.notify(notificationId, notification);
			}

		}

		// 离开时关闭这个请求
		if (con != null)
			con.disconnect();
		// 关闭输入流
		input.close();
		if(externalStorage)
			output.close();
		else
			fos.close();
		return downloadSize;
	}

	/** 设置开始下载 */
	public void startDownload() {
		// 创建handler对象
		final Handler handler = new UpdateHandler(this);
		// 创建message对象
		final Message message = new Message();
		// The handler is built on the calling thread, so UpdateHandler's notification removal,
		// toasts and installer launch run there rather than on the download thread.
		downloadThread = new Thread(new DownloadTask(this, message, handler));
		downloadThread.start();
	}

	/** 通知栏 */
	public void showNotification() {
		// 获取系统通知服务
		notificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);

		// 创建一个notification对象
		notification = new Notification();

		// 这个flag标志，告诉系统，这个通知正在运行着，把它渲染在“正在运行”的布局下
		notification.flags = Notification.FLAG_ONGOING_EVENT;

		// 系统状态栏显示的通知图标样式
		notification.icon = R.drawable.stat_sys_download;

		// 通知栏通知
		notificationViews = new RemoteViews(getPackageName(), R.layout.notification_item);

		// 设置标题，通知内容
		notificationViews.setTextViewText(R.id.notificationTitle, "正在下载...");
		notificationViews.setTextViewText(R.id.notificationPercent, 0 + "%");
		notificationViews.setProgressBar(R.id.notificationProgress, 100, 0, false);

		// The custom layout supplies the notification's content; downloadFile later changes these
		// same views and posts the notification again to move the bar.
		notification.contentView = notificationViews;
		intent = new Intent();
		//传过来的字符串就是你想要跳转的activity关联的字符串
		intent.setClassName(this, targetActivityName);
		// 目标activity已在栈顶时不重复创建
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// 获取pendingIntent，点击通知时启动指定的activity
		pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
		notification.contentIntent = pendingIntent;

		// Reusing notificationId lets downloadFile update this entry and UpdateHandler cancel it.
		notificationManager.notify(notificationId, notification);

	}

	@Override
	public IBinder onBind(Intent arg0) {
		return binder;
	}

	public VersionUpdateService() {
	}

	@Override
	public void onDestroy(){
		Log.e("service终止", "service终止");
		super.onDestroy();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try{
			// A null intent makes getStringExtra throw, which is swallowed, leaving these fields
			// at their previous values or null.
			version = intent.getStringExtra("newVersion");
			url = intent.getStringExtra("url");
			targetActivityName = intent.getStringExtra("toActivity");
		}catch(Exception e){
		}
		
		// Uses the app-specific external Downloads folder when media is mounted, otherwise a
		// Downloads subfolder of internal files storage.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			externalStorage = true;
			storageDir = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
		} else {
			externalStorage = false;
			storageDir = getApplicationContext().getFilesDir().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS;
		}
		
		// 创建文件夹
		downloadDir = new File(storageDir + "/");
		downloadDirPath = storageDir + "/";
		// 创建文件
		apkFile = new File(downloadDir + "/gciupdate_" + version + ".apk");

		// Deleting and recreating the folder removes APKs left by earlier runs before the new
		// empty file is created.
		FileUtil.delete(downloadDir);
		downloadDir.mkdirs();
		// 创建文件
		try {
			apkFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}

		showNotification();
		startDownload();

		// 被系统杀掉后不以空intent重启，下载需要启动参数
		return START_NOT_STICKY;
	}



	UpdateProgressListener progressListener;

	private int progress = 0;

	private final IBinder binder = new UpdateBinder(this);

}
