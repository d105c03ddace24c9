// Stand-in for the AMap Search SDK's input tip (the SDK and its search servers can't be had):
// a suggested place, handed between screens as a Parcelable.
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import org.json.JSONObject;

public class Tip implements Parcelable {
    private LatLonPoint point;
    private String poiID, name, district, adcode, address, typeCode;

    public Tip() {
    }

    /** A tip of the web service's answer: {id, name, district, adcode, location "lon,lat", address, typecode}. */
    static Tip from(JSONObject json) {
        Tip tip = new Tip();
        tip.poiID = json.optString("id");
        tip.name = json.optString("name");
        tip.district = json.optString("district");
        tip.adcode = json.optString("adcode");
        tip.address = json.optString("address");
        tip.typeCode = json.optString("typecode");
        tip.point = com.amap.api.services.core.AMapWeb.point(json.optString("location"));
        return tip;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPosition(LatLonPoint point) {
        this.point = point;
    }

    public String getPoiID() {
        return poiID;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getAddress() {
        return address;
    }

    public String getTypeCode() {
        return typeCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(poiID);
        out.writeString(name);
        out.writeString(district);
        out.writeString(adcode);
        out.writeString(address);
        out.writeString(typeCode);
        out.writeInt(point == null ? 0 : 1);
        if (point != null) {
            out.writeDouble(point.getLatitude());
            out.writeDouble(point.getLongitude());
        }
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel in) {
            Tip tip = new Tip();
            tip.poiID = in.readString();
            tip.name = in.readString();
            tip.district = in.readString();
            tip.adcode = in.readString();
            tip.address = in.readString();
            tip.typeCode = in.readString();
            if (in.readInt() == 1) tip.point = new LatLonPoint(in.readDouble(), in.readDouble());
            return tip;
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
