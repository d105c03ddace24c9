/*
 * Turns a JSON array string of node records into CloudNode objects, groups their query items by
 * tag into CloudTag objects, and flattens each tag into a CanQueryItem whose analyzeType_exchange
 * joins the items' exchange texts with "、". The lookup methods go the other way. They split such a
 * joined string back into names and find matching items in the node list held by the CloudManager
 * singleton. That list must be loaded first, or the lookups throw IllegalAccessException.
 * getDisplayNames and getTemporalCloudQueryItems build on getCloudQueryItems to list or filter the
 * matched items by display name.
 */
package com.garralin.cloudlib.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garralin.cloudlib.bean.CanQueryItem;
import com.garralin.cloudlib.bean.CloudNode;
import com.garralin.cloudlib.bean.CloudQueryItem;
import com.garralin.cloudlib.bean.CloudTag;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;

public class CloudUtil {

    /**
     * 获取云节点集合
     *
     * @param queryItems 节点原始数据集合json
     * @return
     * @throws JSONException
     */
    public static List<CloudNode> getCloudNode(String queryItems) throws JSONException {
        // Null or empty input gives null, while a valid but empty array "[]" gives an empty list,
        // so callers must handle both.
        if(TextUtils.isEmpty(queryItems)){
            return null;
        }
        List<CloudNode> cloudNodes=new ArrayList<>();
        // Text that is not a JSON array makes org.json throw JSONException, which reaches the
        // caller.
        JSONArray jsonArray=new JSONArray(queryItems);
        if(jsonArray.length()>0){
            for (int i=0;i<jsonArray.length();i++){
                // Each element is read as its string form and parsed again with fastjson; empty
                // elements and ones parsed to null are skipped rather than failing the whole list.
                String jsonObj=jsonArray.getString(i);
                if(TextUtils.isEmpty(jsonObj)){
                    continue;
                }
                CloudNode node=JSON.parseObject(jsonObj,CloudNode.class);
                if(node==null){
                    continue;
                }
                cloudNodes.add(node);
            }
        }
        return cloudNodes;
    }

    /**
     * 获取可用的标签指标集合
     *
     * @param cloudNodes
     * @return
     */
    public static List<CanQueryItem> getCanQueryItemsFromNodes(List<CloudNode> cloudNodes)
    {
        // The result has one CanQueryItem per distinct tag, in the order the tags were first seen;
        // null comes back when grouping yields no tags.
        List<CloudTag> cloudTags=getCloudTagsFromNodes(cloudNodes);
        if(CollectionUtil.isEmpty(cloudTags)){
            return null;
        }
        List<CanQueryItem> canQueryItems=new ArrayList<>();
        for (CloudTag cloudTag:cloudTags){
            CanQueryItem canQueryItem = CloudUtil.getCanQueryItemFromTag(cloudTag);
            if(canQueryItem==null){
                continue;
            }
            canQueryItems.add(canQueryItem);
        }
        return canQueryItems;
    }

    /**
     * 获取标签集合
     *
     * @param cloudNodes
     * @return
     */
    @Nullable
    public static List<CloudTag> getCloudTagsFromNodes(List<CloudNode> cloudNodes) {
        if(CollectionUtil.isEmpty(cloudNodes)){
            return null;
        }
        List<CloudTag> tags=new ArrayList<>();
        // Items are grouped by tag across all nodes, not per node. For example, node A with tags x
        // and y, and node B with tag x, give two groups: x with nodeId A holding both x items, and
        // y with nodeId A.
        for (CloudNode node:cloudNodes){
            // Each node's item list and each item's tag must be non-null here, or a
            // NullPointerException is thrown.
            for (CloudQueryItem queryItem:node.getItems()){
                String tag=queryItem.getTag();
                CloudTag current = null;
                // Linear search over the groups built so far; tags are compared case-sensitively
                // with equals.
                for (CloudTag existing:tags){
                    if(tag.equals(existing.getTag())){
                        current = existing;
                    }
                }
                if(current == null){
                    current=new CloudTag();
                    // The group keeps the id of the first node where its tag appears; items from
                    // later nodes join it without changing this id.
                    current.setNodeId(node.getId());
                    current.setTag(tag);
                    // Gives the new group an item list before the add below, in case a fresh
                    // CloudTag starts without one.
                    if(current.getItems()==null){
                        current.setItems(new ArrayList<CloudQueryItem>());
                    }
                    tags.add(current);
                }
                current.getItems().add(queryItem);
            }
        }
        return tags;
    }

    /**
     * 获取可用指标
     *
     * @param cloudTag
     * @return
     */
    public static CanQueryItem getCanQueryItemFromTag(CloudTag cloudTag) {
        if(cloudTag==null){
            return null;
        }
        CanQueryItem canQueryItem=new CanQueryItem();
        canQueryItem.setNodeId(cloudTag.getNodeId());
        canQueryItem.setTag(cloudTag.getTag());
        StringBuffer stringBuffer=new StringBuffer();
        for (CloudQueryItem queryItem:cloudTag.getItems()){
            // setExchangetext runs on the item objects held in the tag before their exchange text
            // is read, so whatever it sets stays on those objects after this method.
            queryItem.setExchangetext();
            if(stringBuffer.length()>0){
                stringBuffer.append("、");
            }
            stringBuffer.append(queryItem.getExchangeText());
        }
        // Items with exchange texts a, b and c give "a、b、c"; the separator goes only before the
        // second and later entries.
        canQueryItem.setAnalyzeType_exchange(stringBuffer.toString());
        return canQueryItem;
    }
    /**
     * 根据标签名，获取区域类别集合
     *
     * @param tag 标签
     * @return
     * @throws IllegalAccessException
     */
    public static List<CloudQueryItem> getCloudQueryItemsByTag(String tag,String cloudNodeId) throws IllegalAccessException
    {
        // An empty or missing node list in CloudManager is reported as IllegalAccessException
        // rather than an empty result.
        List<CloudNode> nodes= CloudManager.getInstance().getNodeAndCloudItemsList();
        if(CollectionUtil.isEmpty(nodes)){
            throw new IllegalAccessException("未获取到云查询节点,或未初始化!");
        }
        // Only the first node whose id equals cloudNodeId is searched. The result is an empty list
        // if that node has no item with the tag, and null if no node has the id.
        for (CloudNode node:nodes){
            if(!node.getId().equals(cloudNodeId)){
                continue;
            }
            List<CloudQueryItem> queryItems=node.getItems();
            List<CloudQueryItem> returnQueryItems=new ArrayList<>();
            for (CloudQueryItem queryItem:queryItems){
                if(queryItem.getTag().equals(tag)){
                    returnQueryItems.add(queryItem);
                }
            }
            return returnQueryItems;
        }
        return null;
    }

    /**
     * 根据标签名,类别名,获取指标项
     *
     * @param tag         标签名
     * @param analyzeType 分析类别
     * @return
     */
    public static CloudQueryItem getCloudQueryItemFromAnalyzeType(String tag, String analyzeType,String cloudNodeId) throws IllegalAccessException
    {
        List<CloudNode> nodes=CloudManager.getInstance().getNodeAndCloudItemsList();
        if(CollectionUtil.isEmpty(nodes)){
            throw new IllegalAccessException("未获取到云查询节点,或未初始化!");
        }
        for (CloudNode node:nodes){
            if(!node.getId().equals(cloudNodeId)){
                continue;
            }
            List<CloudQueryItem> queryItems=node.getItems();
            for (CloudQueryItem queryItem:queryItems){
                // The first item whose tag and exchange text both equal the inputs wins; null
                // means no node with this id has such an item.
                if(queryItem.getTag().equals(tag)&&queryItem.getExchangeText().equals(analyzeType)){
                    return queryItem;
                }
            }
        }
        return null;
    }

    /**
     * 获取分类集合
     *
     * @param analyzeType_exchange 中文描述分类集合（、分割）
     * @return
     */
    private static String[] getAnalyzeTypes(String analyzeType_exchange)
    {
        List<String> analyzeTypes=new ArrayList<>();
        // "a、、b" splits into "a", "" and "b", and the empty piece is dropped. "、、" splits into an
        // empty array, because split removes trailing empty strings.
        String[] pieces=analyzeType_exchange.split("、");
        if(pieces==null||pieces.length<=0){
            return new String[0];
        }
        for (int i=0;i<pieces.length;i++){
            if(TextUtils.isEmpty(pieces[i])){
                continue;
            }
            analyzeTypes.add(pieces[i]);
        }
        return analyzeTypes.toArray(new String[analyzeTypes.size()]);
    }

    /**
     * 获取查询项集合
     *
     * @param tag                  标签名
     * @param analyzeType_exchange 中文描述分类集合（、分割）
     * @return 查询项集合
     * @throws IllegalAccessException
     */
    public static List<CloudQueryItem> getCloudQueryItems(String cloudNodeId,String tag, String analyzeType_exchange) throws IllegalAccessException
    {
        // Any empty argument gives null without touching CloudManager, so no exception is thrown
        // in that case.
        if(TextUtils.isEmpty(cloudNodeId)||TextUtils.isEmpty(tag)||TextUtils.isEmpty(analyzeType_exchange)){
            return null;
        }
        String[] analyzeTypes=getAnalyzeTypes(analyzeType_exchange);
        if(analyzeTypes.length==0){
            return null;
        }
        List<CloudQueryItem> queryItems=new ArrayList<>();
        // Each name triggers its own scan of the node list, and results keep the order of the
        // names. Names with no match are skipped, and a repeated name adds the same item twice.
        for (int i=0;i<analyzeTypes.length;i++){
            CloudQueryItem queryItem=getCloudQueryItemFromAnalyzeType(tag,analyzeTypes[i],cloudNodeId);
            if(queryItem==null){
                continue;
            }
            queryItems.add(queryItem);
        }
        return queryItems;
    }

    /**
     * 获取年度(时间维度)名称集合
     *
     * @param tag                  标签名
     * @param analyzeType_exchange 中文描述分类集合（、分割）
     * @return
     */
    public static List<String> getDisplayNames(String cloudNodeId,String tag, String analyzeType_exchange) throws IllegalAccessException
    {
        List<CloudQueryItem> queryItems=getCloudQueryItems(cloudNodeId,tag,analyzeType_exchange);
        if(CollectionUtil.isEmpty(queryItems)){
            return null;
        }
        List<String> displayNames=new ArrayList<>();
        for (CloudQueryItem queryItem:queryItems){
            // Keeps first-seen order and drops empty and repeated display names; items named A, A,
            // B give [A, B].
            if(TextUtils.isEmpty(queryItem.getDisplayname())||displayNames.contains(queryItem.getDisplayname())){
                continue;
            }
            displayNames.add(queryItem.getDisplayname());
        }
        return displayNames;
    }

    /**
     * 获取查询项集合
     *
     * @param tag                  标签名
     * @param analyzeType_exchange 中文描述分类集合（、分割）
     * @param year                 年份名称
     * @return
     * @throws IllegalAccessException
     */
    public static List<CloudQueryItem> getTemporalCloudQueryItems(String cloudNodeId,String tag, String analyzeType_exchange, String year) throws IllegalAccessException
    {
        // year must be non-empty; it is compared exactly against each item's display name.
        if(TextUtils.isEmpty(cloudNodeId)||TextUtils.isEmpty(tag)||TextUtils.isEmpty(analyzeType_exchange)||TextUtils.isEmpty(year)){
            return null;
        }
        List<CloudQueryItem> queryItems=getCloudQueryItems(cloudNodeId,tag,analyzeType_exchange);
        // A null from getCloudQueryItems is passed on, but an empty list leads to an empty result.
        if(queryItems==null){
            return null;
        }
        List<CloudQueryItem> returnQueryItems=new ArrayList<>();
        for (CloudQueryItem queryItem:queryItems){
            if(year.equals(queryItem.getDisplayname())){
                returnQueryItems.add(queryItem);
            }
        }
        return returnQueryItems;
    }

}
