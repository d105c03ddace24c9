/*
 * Supplies a fixed list of rows, and builds the detail for one row from two HTTP calls.
 * getTubanDetail starts both TubanApi requests concurrently and waits for both. It then hands each
 * Gson response to its own parser. Each parser gives null unless the response's status equals "ok"
 * ignoring case. Otherwise it re-serialises the data element and walks it with org.json to fill
 * fresh beans. Nothing is cached between calls.
 */
package com.garralin.configtask.reuseanalysis.repository

import android.text.TextUtils

import com.garralin.base.CommonArgs
import com.garralin.configtask.patrol.bean.ApproveBaseFieldBean
import com.garralin.configtask.patrol.bean.ApproveBaseInfoBean
import com.garralin.configtask.reuseanalysis.api.TubanApi
import com.garralin.configtask.reuseanalysis.bean.ReuseHeadBean
import com.garralin.configtasklib.config.fixtable.Media
import com.garralin.core.net.NetManager
import com.garralin.core.util.StringUtil
import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * Both suspend functions switch to this dispatcher with withContext. It defaults to Dispatchers.IO
 * but another can be passed in.
 */
class ReuseAnalysisRepository(private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {

    /**
     * Performs no I/O. It returns the same five entries on every call: two share one bizId and
     * three share another.
     */
    suspend fun getReuseAnalysisList(): List<ReuseHeadBean> = withContext(ioDispatcher) {
        listOf(
            ReuseHeadBean("3f0bb154c65e4c6fb7a40472f7cc7ceb", "LJ2205812023032304110006", "45008b28-a94d-4c5d-9883-a30e0439d91d", "卫片执法"),
            ReuseHeadBean("ca507d18ecac4248bb1145028734c3c6", "LJ2205812023040804260006", "45008b28-a94d-4c5d-9883-a30e0439d91d", "卫片执法"),
            ReuseHeadBean("51d226e5-327b-41ab-a3b0-8d42e7d2b46e", "ⅡXJ306-1", "31a79a49-53f4-4db5-9cf6-681e91e1f2d5", "疑似图斑"),
            ReuseHeadBean("08fc54cf-9fe5-4f7c-9a74-0a79baac3871", "ⅡXJ306", "31a79a49-53f4-4db5-9cf6-681e91e1f2d5", "疑似图斑"),
            ReuseHeadBean("d39bd2b6-1211-490b-99fa-994a66ea434b", "ⅠXJ656-2", "31a79a49-53f4-4db5-9cf6-681e91e1f2d5", "疑似图斑")
        )
    }

    /**
     * Returns null when either status is not "ok". A thrown network or JSON exception propagates
     * instead of becoming null.
     */
    suspend fun getTubanDetail(bizId: String, tbId: String): Pair<ApproveBaseInfoBean, List<Media>>? = withContext(ioDispatcher) {
        // Both requests start before either is awaited, so the round trips overlap. As children of
        // the withContext scope, a failure in one cancels the other.
        val baseInfoDeferred = async { NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(TubanApi::class.java).findAppTbInfoJson(bizId, tbId) }
        val mediaDeferred = async { NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(TubanApi::class.java).getMediaListJson(tbId) }

        val baseInfoResponse = baseInfoDeferred.await()
        val mediaResponse = mediaDeferred.await()

        val approveBaseInfo = parseApproveBaseInfoBean(baseInfoResponse)
        val mediaList = parseMediaList(mediaResponse)
        // Both parts must parse. For example, base info "ok" with media status "error" gives null,
        // not a pair with an empty list.
        if (approveBaseInfo != null && mediaList != null) {
            return@withContext approveBaseInfo to mediaList
        }
        return@withContext null
    }

    /**
     * The bean gets data.shape plus three sections: jbxx, wyxx and tbInfo. Each section becomes a
     * list of name/value fields, one per key.
     */
    private fun parseApproveBaseInfoBean(json: JsonObject): ApproveBaseInfoBean? {
        val status = json.get("status").asString
        var result: ApproveBaseInfoBean? = null
        if ("ok".equals(status, ignoreCase = true)) {
            val bean = ApproveBaseInfoBean()
            // The Gson element is turned back into JSON text so org.json can parse it. A missing
            // shape or section key makes getString or getJSONObject throw JSONException.
            val dataStr = json.get("data").toString()
            val jsonObject = JSONObject(dataStr)
            bean.shape = jsonObject.getString("shape")
            // jbxx
            run {
                // All three run blocks repeat this loop over different sections, so a change to
                // value handling here belongs in all three.
                val fields: MutableList<ApproveBaseFieldBean> = ArrayList()
                val jb = jsonObject.getJSONObject("jbxx")
                val keys = jb.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // The value is read as a string whatever its JSON type. It is passed through
                    // StringUtil.getString with "null" and "" before being stored.
                    val value = StringUtil.getString(jb.getString(key), "null", "")
                    val field = ApproveBaseFieldBean()
                    field.name = key
                    field.value = value
                    fields.add(field)
                }
                bean.jbxx = fields
            }
            // wyxx
            run {
                val fields: MutableList<ApproveBaseFieldBean> = ArrayList()
                val wy = jsonObject.getJSONObject("wyxx")
                val keys = wy.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = StringUtil.getString(wy.getString(key), "null", "")
                    val field = ApproveBaseFieldBean()
                    field.name = key
                    field.value = value
                    fields.add(field)
                }
                bean.wyxx = fields
            }
            // tbInfo
            run {
                val fields: MutableList<ApproveBaseFieldBean> = ArrayList()
                val tb = jsonObject.getJSONObject("tbInfo")
                val keys = tb.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = StringUtil.getString(tb.getString(key), "null", "")
                    val field = ApproveBaseFieldBean()
                    field.name = key
                    field.value = value
                    fields.add(field)
                }
                bean.tbInfo = fields
            }
            result = bean
        }
        return result
    }

    /**
     * Returns null only for a non-ok status. An ok response whose data is empty or JSON null
     * yields an empty list.
     */
    private fun parseMediaList(json: JsonObject): MutableList<Media>? {
        val status = json.get("status").asString
        if (!"ok".equals(status, ignoreCase = true)) return null

        val list: MutableList<Media> = ArrayList()
        val dataStr = json.get("data").toString()
        // Gson renders a JSON null element as the text "null". This check catches it before
        // JSONArray would reject it.
        if (!TextUtils.isEmpty(dataStr) && dataStr != "null") {
            val array = JSONArray(dataStr)
            val count = array.length()
            for (i in 0 until count) {
                val item = array.getJSONObject(i)
                val media = Media()
                media.f_id = item.getString("id")
                media.f_galleryid = item.getString("galleryid")
                // Every key is required here: a missing one throws JSONException, so one
                // incomplete item aborts the whole list.
                media.f_type = item.getInt("type")
                media.f_time = item.getString("time")
                media.f_lon = item.getDouble("lon")
                media.f_lat = item.getDouble("lat")
                media.f_azimuth = item.getString("azimuth")
                media.f_pitch = item.getString("pitch")
                media.f_shape = item.getString("shape")
                media.f_videorecord = item.getString("videorecord")
                val serverpath = item.getString("serverpath")
                media.f_serverpath = serverpath
                val downloadurl = item.getString("downloadUrl")
                // An empty downloadUrl falls back to serverpath. For example, downloadUrl "" with
                // serverpath "x.jpg" stores "x.jpg" in both fields.
                media.f_downloadurl = if (!TextUtils.isEmpty(downloadurl)) downloadurl else serverpath
                media.f_mediasize = item.getDouble("mediasize")
                media.f_mediatimelength = item.getInt("mediatimelength")
                media.f_fileid = item.getString("fileId")
                media.f_mark = item.getInt("mark")
                media.f_typetype = item.getInt("typetype")
                media.isCloud = true
                list.add(media)
            }
        }
        return list
    }
}
