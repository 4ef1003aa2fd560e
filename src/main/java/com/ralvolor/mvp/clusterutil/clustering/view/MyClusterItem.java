package com.ralvolor.mvp.clusterutil.clustering.view;

/**
 * 地图点聚合中的一个点
 */
public class MyClusterItem {
}
