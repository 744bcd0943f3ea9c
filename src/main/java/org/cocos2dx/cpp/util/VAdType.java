/*
 * Integer codes for ad types, with values 1, 2, 8 and 9.
 */
package org.cocos2dx.cpp.util;

public interface VAdType {

    int AD_WEBSITE = 1;              //     网页
    int AD_APP_DOWNLOADER = 2;      //     安装包下载
    int AD_RPK = 8;                      //    快应用
    int AD_APP_APPOINTMENT = 9;      //    应用预约下载
}
