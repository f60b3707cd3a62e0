/*
 * Holds one push message's title and content. It has no setters, so only reflection, as
 * DataSupport.findAll uses, can fill it.
 */
package com.cms.bean;

import org.litepal.crud.DataSupport;

/**
 * 推送消息，存于ReceiverBean表
 */

public class ReceiverBean extends DataSupport {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
