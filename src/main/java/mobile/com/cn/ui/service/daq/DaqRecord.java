/*
 * A usage interval: a sequence key, and start and end epoch-millisecond strings serialized as it
 * and ot.
 */
package mobile.com.cn.ui.service.daq;

import com.google.gson.annotations.SerializedName;

public class DaqRecord {
    public int sequence;

    @SerializedName("it")
    public String startTime = "0";
    @SerializedName("ot")
    public String endTime = "0";
}
