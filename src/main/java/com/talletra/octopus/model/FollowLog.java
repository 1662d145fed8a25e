package com.talletra.octopus.model;

/**
 * 功能描述:客户跟进记录 (JSON fields id, clientId, userId, content, followTime, createTime). It is
 * also sent as the body of a new log, where the server fills id and createTime.
 */
public class FollowLog {
    private int id;
    private int clientId;
    private int userId;
    private String content;
    private String followTime;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }
}
