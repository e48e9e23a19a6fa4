package mobile.com.cn.ui.weather;

/**
 * One forecast day as the list shows it: day label, date, day and night weather, wind, high and
 * low; each setter stores its argument unchanged, null included.
 */
public class WeatherDetail {
    private String week;
    private String date;
    private String dayWeather;
    private String nightWeather;
    private String wind;
    private String high;
    private String low;

    public String getWeek() {
        return this.week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDayWeather() {
        return this.dayWeather;
    }

    public void setDayWeather(String dayWeather) {
        this.dayWeather = dayWeather;
    }

    public String getNightWeather() {
        return this.nightWeather;
    }

    public void setNightWeather(String nightWeather) {
        this.nightWeather = nightWeather;
    }

    public String getWind() {
        return this.wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public String getHigh() {
        return this.high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return this.low;
    }

    public void setLow(String low) {
        this.low = low;
    }
}
