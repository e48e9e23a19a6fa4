/*
 * Grid adapter that shows each module as an icon loaded from its picture url, its name, and a red
 * dot when it is flagged new. Cells are reused through a holder kept in the view tag. Each bind
 * resets the dot, the name and, when needed, the picture, so a recycled cell shows the current
 * module. Clicks do nothing, and no module matches any filter string.
 */
package mobile.com.cn.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.base.ItemAdapter;
import com.alnevex.nutil.control.image.ImageLoadingView;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.rawmodel.ModuleModel;

public class ModuleGridAdapter extends ItemAdapter<ModuleModel, String>
{
    private Context context2;
    private LayoutInflater inflater = null;


    public ModuleGridAdapter(GridView view, Context context)
    {
        super(view, context);
        inflater = LayoutInflater.from(context);
        context2 = context;


    }

    @Override
    public View newView(int position, View convertView, ViewGroup parent, Context context, ModuleModel model)
    {
        ModuleViewHolder moduleViewHolder;

        if (convertView == null)
        {
            // Inflating against the parent without attaching keeps the layout's params and leaves
            // adding the cell to the grid.
            convertView = inflater.inflate(R.layout.item_gridview, parent, false);
            moduleViewHolder = new ModuleViewHolder(this);
            moduleViewHolder.image = ((ImageLoadingView) convertView.findViewById(R.id.ap_grid_iv_item));
            moduleViewHolder.name = ((TextView) convertView.findViewById(R.id.ap_grid_tv_item));
            moduleViewHolder.redDot = ((ImageView) convertView.findViewById(R.id.ap_grid_iv_red));
            Logger.error("GridViewAdapter", "PIC: " + model.pic);
            // Set only on first build; later binds rely on the url check below.
            moduleViewHolder.image.setUrlPath(model.pic);
            convertView.setTag(moduleViewHolder);
        } else
        {
            moduleViewHolder = (ModuleViewHolder) convertView.getTag();
        }

        // Both branches set visibility, because a recycled cell may still carry the dot from
        // another module.
        if (model.isnew == 1)
        {
            moduleViewHolder.redDot.setVisibility(View.VISIBLE);
        } else
        {
            moduleViewHolder.redDot.setVisibility(View.GONE);
        }

        // a recycled view may still show another module's picture
        if (!moduleViewHolder.image.getUrlPath().equals(model.pic))
        {

            Logger.error("GridViewAdapter", "getUrlPath.equals");
            // Reloads only when the url differs, so a cell bound again to the same module keeps
            // its loaded image.
            moduleViewHolder.image.setUrlPath(model.pic);
        }
        moduleViewHolder.name.setText(model.mname);
        return convertView;
    }

    @Override
    protected void onItemClicked(ModuleModel moduleModel, int position, View container) {

    }


    @Override
    public boolean matches(ModuleModel moduleModel, String s) {
        return false;
    }
}
