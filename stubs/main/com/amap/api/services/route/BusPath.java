// Stand-in for the AMap search SDK's BusPath: one bus route plan (parcelable). Duration in seconds,
// distances in metres.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class BusPath implements Parcelable {

	private final List<BusStep> steps;
	private final long duration;
	private final float walkDistance;
	private final float distance;

	BusPath(List<BusStep> steps, long duration, float walkDistance, float distance) {
		this.steps = steps;
		this.duration = duration;
		this.walkDistance = walkDistance;
		this.distance = distance;
	}

	public List<BusStep> getSteps() {
		return steps;
	}

	public long getDuration() {
		return duration;
	}

	public float getWalkDistance() {
		return walkDistance;
	}

	/** Walk and ride together. */
	public float getDistance() {
		return distance;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Only each step's walk (its two ends and length) and each ride's line fields and stops are
	 * written, plus the three totals; the SDK's BusPath carries more, such as the cost, which this
	 * stub does not have.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(steps.size());
		for (BusStep step : steps) {
			RouteBusWalkItem walk = step.getWalk();
			dest.writeInt(walk == null ? 0 : 1);
			if (walk != null) {
				dest.writeParcelable(walk.getOrigin(), flags);
				dest.writeParcelable(walk.getDestination(), flags);
				dest.writeFloat(walk.getDistance());
			}
			dest.writeInt(step.getBusLines().size());
			for (RouteBusLineItem ride : step.getBusLines()) {
				dest.writeString(ride.getBusLineId());
				dest.writeString(ride.getBusLineName());
				dest.writeString(ride.getBusLineType());
				dest.writeString(ride.getOriginatingStation());
				dest.writeString(ride.getTerminalStation());
				dest.writeTypedList(ride.getBusStations());
			}
		}
		dest.writeLong(duration);
		dest.writeFloat(walkDistance);
		dest.writeFloat(distance);
	}

	public static final Creator<BusPath> CREATOR = new Creator<BusPath>() {
		@Override
		public BusPath createFromParcel(Parcel source) {
			List<BusStep> steps = new ArrayList<BusStep>();
			for (int n = source.readInt(); n > 0; n--) {
				RouteBusWalkItem walk = null;
				if (source.readInt() == 1) {
					walk = new RouteBusWalkItem((LatLonPoint) source.readParcelable(LatLonPoint.class.getClassLoader()),
							(LatLonPoint) source.readParcelable(LatLonPoint.class.getClassLoader()), source.readFloat());
				}
				List<RouteBusLineItem> rides = new ArrayList<RouteBusLineItem>();
				for (int r = source.readInt(); r > 0; r--) {
					BusLineItem line = new BusLineItem(source.readString(), source.readString(), source.readString(),
							source.readString(), source.readString(), source.createTypedArrayList(BusStationItem.CREATOR));
					rides.add(new RouteBusLineItem(line, 0, line.getBusStations().size() - 1));
				}
				steps.add(new BusStep(walk, rides));
			}
			return new BusPath(steps, source.readLong(), source.readFloat(), source.readFloat());
		}

		@Override
		public BusPath[] newArray(int size) {
			return new BusPath[size];
		}
	};
}
