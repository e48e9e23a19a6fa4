/*
 * Stores the module list in a local database and reads it back ordered by sort ascending.
 * saveModules rewrites the whole table from an incoming list, while updateModule replaces a single
 * row.
 */
package mobile.com.cn.ui.util;

import android.content.Context;

import com.alnevex.nutil.Logger;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.http.rawmodel.ModuleModel;
import mobile.com.cn.ui.sql.ModuleDatabase;

public class ModuleUtil {

    private Context context;

    public ModuleUtil(Context context) {
        this.context = context;
    }

    /**
     * Returns null rather than an empty list when nothing is stored, so callers must check for
     * null.
     */
    public List<ModuleModel> getModules() {
        List<ModuleModel> mlist = ModuleDatabase.getInstance(context).queryModulesOrdered("sort", "ASC");
        if (mlist.size() == 0) {
            return null;
        }
        return mlist;
    }

    public void saveModules(List<ModuleModel> mlist) {
        Logger.debug("ModuleUtil", "check Module in Sql");
        List<ModuleModel> modules = new ArrayList<ModuleModel>();
        for (int i = 0; i < mlist.size(); i++) {
            ModuleModel raw = mlist.get(i);
            List<ModuleModel> in =
                    ModuleDatabase.getInstance(context).query("mno=" + raw.mno);
            if (in.size() != 0) {
                ModuleModel sql = in.get(0);
                // When the stored row equals the incoming one, the stored object is kept; a
                // changed or new module is taken from the incoming list.
                if (!sql.equals(raw)) {
                    modules.add(raw);
                } else {
                    modules.add(sql);
                }
            } else {
                Logger.debug("ModuleUtil", "Save Module in Sql");
                modules.add(raw);
            }
        }
        // Clearing must come after the lookups because they read the old rows. Modules missing
        // from the incoming list are dropped, and an empty list empties the table.
        clearModules();
        for (ModuleModel m : modules) {
            ModuleDatabase.getInstance(context).insert(m);
        }
    }

    public void updateModule(ModuleModel moduleModel) {
        Logger.debug("ModuleUtil", "Updata Module in Sp");
        // Delete followed by insert acts as a replace of the row matching this model.
        ModuleDatabase.getInstance(context).deleteEntity(moduleModel);
        ModuleDatabase.getInstance(context).insert(moduleModel);
    }

    public void clearModules() {
        ModuleDatabase.getInstance(context).deleteWhere("1=1");
    }

}
