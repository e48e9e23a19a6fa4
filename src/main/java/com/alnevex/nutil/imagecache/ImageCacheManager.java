/*
 * Serves images by URL with a disk cache. Requests enter a pending queue and are taken one at a
 * time on the main thread, and requests for the same URL share one load. If a file is recorded for
 * the URL's digest, it is decoded on a worker thread; otherwise the file is downloaded under that
 * digest and recorded in the database. taskCache holds every request still waiting for a result
 * and is guarded by lock, while pendingQueue is guarded by its own monitor.
 */
package com.alnevex.nutil.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;

import com.alnevex.nutil.BitmapLoader;
import com.alnevex.nutil.base.FilterableList;
import com.alnevex.nutil.comm.DigestUtil;
import com.alnevex.nutil.download.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ImageCacheManager {
	
	private static ImageCacheManager instance = null;
	
	Context context = null;
	/**
	 * Load limit that processQueue checks against activeCount, which the download callbacks raise
	 * on start and lower on completion or error.
	 */
	private int maxConcurrent = 20;
	int activeCount = 0;
	
	private LinkedList<CacheRequest> pendingQueue = new LinkedList<CacheRequest>();
	
	Object lock = new Object();
	
	/**
	 * In-memory copy of the database rows, looked up by the URL digest.
	 */
	FilterableList<ImageCacheModel, String> modelCache = new ModelIdMatcher(this);
	
	/**
	 * Requests waiting for a result, keyed by URL; notifyCallbacks drains all entries for one URL
	 * at once.
	 */
	FilterableList<CacheRequest, String> taskCache = new TaskUrlMatcher(this);
	
	Handler handler = new CacheHandler(this);
	
	
	/**
	 * Takes at most one request per call. Each handled message 1 triggers one call, and each
	 * finished load posts another message.
	 */
	final void processQueue(){
		
		// Returns without doing anything when more than maxConcurrent loads are active (for
		// example 21 of 20) or when nothing is queued.
		if( activeCount > maxConcurrent || pendingQueue.size() == 0 ){
			return;
		}

		try{

			CacheRequest request = null;
			synchronized( pendingQueue ){	
				request = pendingQueue.removeFirst();
			}
			
			if( request == null ) return; 
			
			// The load is started while lock is held, so a second request for the same URL cannot
			// get past the findFirst check before the first one is recorded.
			synchronized( lock ){
				// 同一地址只下载一次，其余请求等待同一结果
				CacheRequest req = taskCache.findFirst(request.url);
				if( req == null ){
					taskCache.add(request);
					loadImage(request.url, request.scaled, request.zoom, request.callback );
				} else {
					taskCache.add(request);
				}
			}
			
		}catch(Exception e){
		};
	
	};
	
	/**
	 * Fills modelCache from every stored row; the context field is set afterwards by getInstance
	 * through attachContext.
	 */
	public ImageCacheManager(Context context) {
		
		List<ImageCacheModel> models = ImageDatabase.getInstance(context).query(null);
		modelCache.addAll(models);
		
	}
	
	/**
	 * Creates the single instance on the first call and rebinds it to the given context's
	 * application context on every call.
	 */
	public static ImageCacheManager getInstance(Context context){
		
		if( instance == null ){
			instance = new ImageCacheManager(context);
		}
		
		instance.attachContext(context);
		
		return instance;
		
	}
	
	/**
	 * Decodes the image once and gives the same bitmap to every request waiting on the URL, then
	 * removes those requests from taskCache. A callback that does not want caching causes the
	 * model's database row to be deleted. A scaled request also gets a copy scaled by its zoom;
	 * for example, zoom 0.5 on a 200x100 image gives 100x50.
	 */
	void notifyCallbacks(ImageCacheModel model, String url, boolean scale, float zoom){
		
		Bitmap bitmap = BitmapLoader.decodeBitmap(model.ImagePath);

		List<CacheRequest> requests = new ArrayList<CacheRequest>();
		
		synchronized( lock ){
			
			for( CacheRequest req : taskCache ){
				if( req.url.equals(url) ){
					requests.add(req);
				}
			}
			
			for( CacheRequest req : requests ){
				
				// A failure in one callback is caught, so the remaining requests are still served.
				try{
					
					if( req.callback != null ){
						
						req.callback.onLoaded(bitmap, req.url);
						
						if( !req.callback.isSaveToCache() ){
							ImageDatabase.getInstance(context).deleteEntity(model);
						}
						
					}
					
					if( req.scaled ){
						Matrix m = new Matrix();
						m.postScale(req.zoom, req.zoom);
						Bitmap bp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
						if( req.callback != null ){
							req.callback.onScaled(req.zoom, bp);
						}
					}
					
					
				}catch(Exception e){};
			}
			
			taskCache.removeAll(requests);
			
		}
		
		requests.clear();
	}
	
	private void startLoadTask(String url, ImageCacheModel model, boolean scaled, float zoom,  ImageLoadCallback callback){
		
		new Thread( new CacheLoadTask(this, model, url, scaled, zoom) ).start();
		
	}
	
	/**
	 * Looks up the URL's digest in modelCache. A record whose file exists is served from disk, and
	 * a record whose file is gone is removed from memory and from the database. Anything else goes
	 * on to a download saved under GciCache/ followed by the digest.
	 */
	private void loadImage(String strUrl, boolean scaled, float zoom, ImageLoadCallback callback){
		
		try{
			
			String id = DigestUtil.digest(strUrl.getBytes());
			
			ImageCacheModel model = modelCache.findFirst(id);
			
			if( model != null ){
				
				File f = new File(model.ImagePath);
				if( f.exists() ){
					startLoadTask(strUrl, model, scaled, zoom, callback);
					return;
				} else {
					synchronized( lock ){
						modelCache.removeAllMatches(id);
						ImageDatabase.getInstance(context).deleteByKey(id);
					}
				}
				
			}
			
			strUrl.substring( strUrl.lastIndexOf('.') );
			String path = "GciCache/" + id;
			
			FileDownloader d = new FileDownloader( strUrl, path, context );

			// The callback's cancelled flag is copied into the downloader before the download
			// starts.
			if( callback != null )
				d.setCancelled(callback.isCancelled());
			
			d.start( new DownloadCallback(this, callback, strUrl, id, zoom, scaled) );
			
		} catch ( Exception ex ){
			// On any failure the URL's waiting requests are dropped, so a later request for it
			// starts a new load.
			synchronized( lock ){
				taskCache.removeAllMatches(strUrl);
			}
			return;
		}
	}
	
	/**
	 * Unscaled request; zoom 1.0 is passed along but has no effect because scaled is false.
	 */
	public void requestImage(String strUrl, ImageLoadCallback callback){
		addRequest(strUrl, false, 1.0f, callback);
	}
	
	public void addRequest(String strUrl, boolean scaled, float zoom, ImageLoadCallback callback){
		CacheRequest r = new CacheRequest(this);
		r.callback = callback;
		r.scaled = scaled;
		r.url = strUrl;
		r.zoom = zoom;
		
		synchronized(pendingQueue){
			pendingQueue.add(r);
		}
		
		// processQueue reads the queue on the main looper, so a request added on any thread is
		// handled there.
		handler.sendEmptyMessage(1);
	}
	
	public void attachContext(Context context){
		// Keeps the application context, so the singleton does not hold on to an activity.
		this.context = context.getApplicationContext();
	}
		
}
