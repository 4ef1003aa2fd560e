/*
 * Carries one version record as immutable data: file, FTP server and download details plus an
 * isNeedUpdate flag, and it can be written with Java serialization.
 */
package com.ralvolor.mvp.model

import java.io.Serializable

/**
 * Fields typed Any or List<Any> accept any value, so callers must cast before use; data class
 * supplies equals, hashCode, copy and toString over every constructor field.
 */
data class LatestVersionBean(
    val checkedStatus: Any,
    val checkedStatusName: String,
    val checkedTime: Any,
    val createdByName: String,
    val createdWhen: Any,
    val custNo: String,
    val fileName: String,
    val fileSize:String,
    val flag: Any,
    val ftpServerPassword: String,
    val ftpServerPath: String,
    val ftpServerPort: String,
    val ftpServerUser: String,
    val id: String,
    val isDel: String,
    val lastModifiedByName: String,
    val lastModifiedWhen: Any,
    val manufactorId: String,
    val otaServerIpPort: String,
    val pile: List<Any>,
    val pileNo: List<Any>,
    val pileTypeName: String,
    val remark: String,
    val softVersion: String,
    val versionDesc: String,
    val versionDownloadPath: String,
    val versionNo: String,
    val isNeedUpdate:Boolean
):Serializable
