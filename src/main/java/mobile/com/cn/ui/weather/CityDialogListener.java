/*
 * Applies a choice from the city dialog. The clicked index selects an entry in weatherCodes. That
 * entry's code and name become the default city and header text, and then a weather refresh starts
 * for that code.
 */
package mobile.com.cn.ui.weather;

import android.content.DialogInterface;

import mobile.com.cn.ui.ui.model.WeatherCodeModel;

class CityDialogListener implements DialogInterface.OnClickListener {
    final WeatherActivity weatherActivity;

    CityDialogListener(WeatherActivity weatherActivity) {
        this.weatherActivity = weatherActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            // pageIndex 1 marks a refresh started from the picker; pull-to-refresh sets 2 instead.
            this.weatherActivity.pageIndex = 1;
            this.weatherActivity.defaultCityCode = ((WeatherCodeModel) this.weatherActivity.weatherCodes.get(which)).code;
            this.weatherActivity.defaultCity = ((WeatherCodeModel) this.weatherActivity.weatherCodes.get(which)).name;
            this.weatherActivity.cityNameText.setText(((WeatherCodeModel) this.weatherActivity.weatherCodes.get(which)).name);
            this.weatherActivity.refreshWeather(((WeatherCodeModel) this.weatherActivity.weatherCodes.get(which)).code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
