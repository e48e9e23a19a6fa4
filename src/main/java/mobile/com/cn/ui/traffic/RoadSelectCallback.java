/*
 * Handles a pick from the road list dialog. The chosen road name replaces controller.cityName, is
 * shown in the title text, and the map is reloaded with the current densityDpi value.
 */
package mobile.com.cn.ui.traffic;

import com.alnevex.nutil.control.ItemSelectListener;

class RoadSelectCallback extends ItemSelectListener<String> {
    final TrafficDiagramController controller;

    RoadSelectCallback(TrafficDiagramController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onItemSelected(String selected, int pos) {
        controller.cityName = selected;
        controller.jtNameText.setText(controller.cityName);
        controller.loadData(controller.densityDpi);
    }
}
