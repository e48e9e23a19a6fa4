/*
 * Lists search results of several kinds in one layout. Items of type 3 show only a clear text in
 * place of the result row. Other items show a name plus either a count of lines passing through or
 * a start-to-end pair.
 */
package mobile.com.cn.ui.bus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.ItemAdapter;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.ui.model.SearchAllModel;

public class SearchAllAdapter extends ItemAdapter<SearchAllModel, String>{

	private LayoutInflater  inflater = null;
	private Context context;
	
	public SearchAllAdapter(ListView listView, Context context) {
		super(listView, context);
		inflater= LayoutInflater.from(context);
		this.context = context;
	}

	

	@Override
	protected void onItemClicked(SearchAllModel item, int position, View view) {

	}

	@Override
	public boolean matches(SearchAllModel item, String keyword) {
		// Keyword matching is never satisfied for this adapter.
		return false;
	}
	
	@Override
	public View newView(int position, View itemView, ViewGroup parent, Context context, SearchAllModel item){
		SearchViewHolder  viewHolder = null;
		if(itemView==null){
			itemView  = inflater.inflate(R.layout.item_list_search, null);
			viewHolder = new SearchViewHolder(this);  
			viewHolder.carNum = ((TextView) itemView.findViewById(R.id.item_search_tv_carNum));
			viewHolder.carTrip= (TextView) itemView.findViewById(R.id.item_search_tv_carTrip);
			viewHolder.itemLayout =(RelativeLayout) itemView.findViewById(R.id.item_search_rela_item);
			viewHolder.clearText = (TextView) itemView.findViewById(R.id.footer_tv_clear);
			itemView.setTag(viewHolder);
		}else{
			viewHolder =  (SearchViewHolder) itemView.getTag();
		}
		// Type 3 rows hide the whole item layout and show clearText; the other branch restores
		// both visibilities, since views are reused across types.
		if(item.type == 3){
			viewHolder.itemLayout.setVisibility(View.GONE);
			viewHolder.clearText.setVisibility(View.VISIBLE);
		}else{
			viewHolder.itemLayout.setVisibility(View.VISIBLE);
			viewHolder.clearText.setVisibility(View.GONE);
			viewHolder.carNum.setText(item.n);
			// A non-blank c is shown as a count of lines passing through the place. For example, c
			// "4" gives "途径4条线路". A null or blank c falls back to "start--end".
			if(item.c != null && !item.c.trim().isEmpty()){
				viewHolder.carTrip.setText("途径"+item.c+"条线路");
			}else{
				viewHolder.carTrip.setText(item.start+"--"+item.end);
			}
		}
		
		return itemView;
	}
	
}
