/*
 * A read-only notice record: it has no setters or constructor, so callers can only read back the
 * four fields that were filled in from the JSON.
 */
package com.talletra.octopus.model;

/**
 * 功能描述:公告 (JSON fields noticeId, noticeTitle, noticeContent, createTime). noticeContent is
 * HTML.
 */
public class Notice {
    private int noticeId;
    private String noticeTitle;
    private String noticeContent;
    private String createTime;

    public int getNoticeId() {
        return noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getCreateTime() {
        return createTime;
    }
}
