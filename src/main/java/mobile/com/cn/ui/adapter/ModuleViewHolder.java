/*
 * Holds one grid cell's icon, name and new-item dot in the cell's tag, so rebinding skips the view
 * lookups.
 */
package mobile.com.cn.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.alnevex.nutil.control.image.ImageLoadingView;

public class ModuleViewHolder
{
    final ModuleGridAdapter adapter;

    public ImageLoadingView image;
    public TextView name;
    public ImageView redDot;

    public ModuleViewHolder(ModuleGridAdapter adapter)
    {
        this.adapter = adapter;
    }
}
