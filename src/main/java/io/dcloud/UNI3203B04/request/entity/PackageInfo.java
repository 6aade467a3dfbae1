package io.dcloud.UNI3203B04.request.entity;

/**
 * One package (套餐) of a tasting meeting, as answered by HomeUrlConfig.selecttaseingcombo. No
 * caller in the tree reads a field of it yet.
 */
public class PackageInfo {
}
