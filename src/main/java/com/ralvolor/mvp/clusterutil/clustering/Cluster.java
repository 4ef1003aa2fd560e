package com.ralvolor.mvp.clusterutil.clustering;

/**
 * 地图点聚合的一组点
 */
public interface Cluster<T> {
}
