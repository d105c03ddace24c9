/*
 * Wraps the map services for keyword suggestions, keyword and ID POI searches, reverse geocoding
 * and district lookup, all sharing the Context held by one process-wide instance. Each search
 * builds a fresh query and hands results to the caller's listener asynchronously. The WithCityCode
 * variants first reverse-geocode a point to a city code on an Rx chain. They then delegate to the
 * city-biased overload, or show a toast and fall back to the unrestricted overload when no city is
 * found.
 */
package com.garralin.core.gdpoi;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.poisearch.PoiSearch;
import com.garralin.core.util.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class SearchHelper {
    private Context mContext;
    private static SearchHelper helper;

    private SearchHelper(Context context){
        this.mContext = context;
    }

    /**
     * The instance is created once under the class lock; only the Context from the first call is
     * kept, and later arguments are ignored.
     */
    public static SearchHelper getInstance(Context context){
        if(helper == null){
            synchronized (SearchHelper.class) {
                if (helper == null) {
                    helper = new SearchHelper(context);
                }
            }
        }
        return helper;
    }

    /**
     * 获取搜索输入提示(不限城市)
     * @param keywords
     * @param inputtipsListener
     */
    public void getSuggests(String keywords, Inputtips.InputtipsListener inputtipsListener){
        // An empty city string together with the disabled city limit leaves the suggestions
        // unrestricted by city.
        InputtipsQuery inputtipsQuery = new InputtipsQuery(keywords, "");
        inputtipsQuery.setCityLimit(false);
        Inputtips inputtips = new Inputtips(mContext, inputtipsQuery);
        inputtips.setInputtipsListener(inputtipsListener);
        inputtips.requestInputtipsAsyn();
    }

    /**
     * 获取搜索输入提示(以当前城市为主，如果其它城市有相同的地址也会出现)
     * @param keywords
     * @param currentCity
     * @param inputtipsListener
     */
    public void getSuggests(String keywords, String currentCity, Inputtips.InputtipsListener inputtipsListener){
        InputtipsQuery inputtipsQuery = new InputtipsQuery(keywords, currentCity);
        // With the limit off, the city only ranks its own matches first; matches from other cities
        // still come back.
        inputtipsQuery.setCityLimit(false);
        Inputtips inputtips = new Inputtips(mContext, inputtipsQuery);
        inputtips.setInputtipsListener(inputtipsListener);
        inputtips.requestInputtipsAsyn();
    }

    /**
     * 获取搜索输入提示(先获取当前城市，以当前城市为主，如果其它城市有相同的地址也会出现)
     * @param keywords
     * @param currentPoint
     * @param inputtipsListener
     */
    public void getSuggestsWithCityCode(final String keywords, LatLonPoint currentPoint, final Inputtips.InputtipsListener inputtipsListener){
        // The reverse geocode is a blocking lookup, so it sits inside the map step and runs
        // wherever the composed transformer schedules it; the consumers then choose between the
        // city-biased and the default search.
        Observable.just(currentPoint).map(new Function<LatLonPoint, RegeocodeAddress>() {
            @Override
            public RegeocodeAddress apply(LatLonPoint latLonPoint) throws Exception {
                // RxJava 2 rejects a null mapping result as a NullPointerException, so a failed
                // lookup reaches the error consumer below rather than the null branch of the
                // success consumer.
                return getGeocodeQuery(latLonPoint);
            }
        }).compose(RxJavaUtil.transformerToMain()).subscribe(new Consumer<RegeocodeAddress>() {
            @Override
            public void accept(RegeocodeAddress regeocodeAddress) throws Exception {
                // An address that carries no city code falls back to the unrestricted search, with
                // the same notice as a lookup failure.
                if(regeocodeAddress != null && regeocodeAddress.getCityCode() != null){
                    String currentCity = regeocodeAddress.getCityCode();
                    getSuggests(keywords, currentCity, inputtipsListener);
                }
                else{
                    Toast.makeText(mContext, "未获取到当前城市信息，默认搜索！", Toast.LENGTH_SHORT).show();
                    getSuggests(keywords, inputtipsListener);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any error in the chain, including a failed lookup, ends in the unrestricted
                // suggestion search, so the listener is still called back.
                Toast.makeText(mContext, "未获取到当前城市信息，默认搜索！", Toast.LENGTH_SHORT).show();
                getSuggests(keywords, inputtipsListener);
            }
        });

    }


    /**
     * 根据id搜索兴趣点
     * @param poiId
     * @param poiSearchListener
     */
    public void searchPoiById(String poiId, PoiSearch.OnPoiSearchListener poiSearchListener){
        // No query object is needed; an ID lookup reports through the listener's onPoiItemSearched
        // callback, not onPoiSearched.
        PoiSearch poiSearch = new PoiSearch(mContext, null);
        poiSearch.setOnPoiSearchListener(poiSearchListener);
        poiSearch.searchPOIIdAsyn(poiId);
    }

    /**
     * 根据关键字搜索兴趣点(不限城市)
     * @param keywords
     * @param currentPage
     * @param poiSearchListener
     */
    public void searchPoiByKeyWord(String keywords, int currentPage, PoiSearch.OnPoiSearchListener poiSearchListener){
        // Empty category and empty city leave the keyword search unrestricted. Each call fetches
        // one page of at most ten items, so paging means calling again with the next page number.
        PoiSearch.Query query = new PoiSearch.Query(keywords, "", "");
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        poiSearch.setOnPoiSearchListener(poiSearchListener);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 根据关键字搜索兴趣点(以当前城市为主)
     * @param keywords
     * @param currentCity
     * @param currentPage
     * @param poiSearchListener
     */
    public void searchPoiByKeyWord(String keywords, String currentCity, int currentPage, PoiSearch.OnPoiSearchListener poiSearchListener){
        // Same paged query as the unrestricted overload, with the city in the third argument so
        // results favour that city.
        PoiSearch.Query query = new PoiSearch.Query(keywords, "", currentCity);
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        poiSearch.setOnPoiSearchListener(poiSearchListener);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 根据关键字搜索兴趣点(先获取当前城市，以当前城市为主)
     * @param keywords
     * @param currentPoint
     * @param currentPage
     * @param poiSearchListener
     */
    public void searchPoiByKeyWordWithCityCode(final String keywords, LatLonPoint currentPoint, final int currentPage, final PoiSearch.OnPoiSearchListener poiSearchListener){
        // Mirrors the suggestion variant: a found city code drives the city search, and a missing
        // code or any error falls back to the unrestricted page search after a toast. currentPage
        // is passed unchanged to whichever overload runs.
        Observable.just(currentPoint).map(new Function<LatLonPoint, RegeocodeAddress>() {
            @Override
            public RegeocodeAddress apply(LatLonPoint latLonPoint) throws Exception {
                return getGeocodeQuery(latLonPoint);
            }
        }).compose(RxJavaUtil.transformerToMain()).subscribe(new Consumer<RegeocodeAddress>() {
            @Override
            public void accept(RegeocodeAddress regeocodeAddress) throws Exception {
                if(regeocodeAddress != null && regeocodeAddress.getCityCode() != null){
                    String currentCity = regeocodeAddress.getCityCode();
                    searchPoiByKeyWord(keywords, currentCity, currentPage, poiSearchListener);
                }
                else{
                    Toast.makeText(mContext, "未获取到当前城市信息，默认搜索！", Toast.LENGTH_SHORT).show();
                    searchPoiByKeyWord(keywords, currentPage, poiSearchListener);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Toast.makeText(mContext, "未获取到当前城市信息，默认搜索！", Toast.LENGTH_SHORT).show();
                searchPoiByKeyWord(keywords, currentPage, poiSearchListener);
            }
        });

    }

    /**
     * 逆地理编码(同步)，失败时返回null
     */
    public RegeocodeAddress getGeocodeQuery(LatLonPoint currentPoint) {
        RegeocodeAddress regeocodeAddress = null;
        try {
            GeocodeSearch geocoderSearch = new GeocodeSearch(mContext);
            LatLonPoint latLonPoint = currentPoint;
            Log.i("query", "LatLonPoint-->" + latLonPoint);
            // Searches within a 200 m radius and treats the point as GPS coordinates;
            // getFromLocation blocks until the service answers, which is why the Rx variants call
            // this inside their map step.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.GPS);
            Log.i("query", "getLatLonType-->" + query.getLatLonType()+"Point-->" + query.getPoint());
            regeocodeAddress = geocoderSearch.getFromLocation(query);
            return regeocodeAddress;
        } catch (AMapException e) {
            e.printStackTrace();
            return regeocodeAddress;
        }
    }

    /**
     * 行政区划搜索(含边界)
     * @param keyWorld
     * @param onDistrictSearchListener
     */
    public void getDistrict(String keyWorld, DistrictSearch.OnDistrictSearchListener onDistrictSearchListener) {
        DistrictSearch search=new DistrictSearch(mContext);
        DistrictSearchQuery query=new DistrictSearchQuery();
        query.setKeywords(keyWorld);
        // Boundary output is switched on, so the listener also receives boundary coordinates for
        // the matched districts.
        query.setShowBoundary(true);
        search.setQuery(query);
        search.setOnDistrictSearchListener(onDistrictSearchListener);
        search.searchDistrictAsyn();

    }
}
