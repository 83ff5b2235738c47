package com.melsanex.worthwatch.baselibs.widget.adview;

/**
 * One banner ad: image url, text and the task figures shown on its page.
 */
public class ADInfo {
    private String url;
    private String content;
    private String title;
    private String type;
    private long cion;
    private int flage;
    private int value;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Ad type as text ("0" = a task). */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** Reward of the task. */
    public long getCion() {
        return cion;
    }

    public void setCion(long cion) {
        this.cion = cion;
    }

    /** Finish flag of the task. */
    public int getFlage() {
        return flage;
    }

    public void setFlage(int flage) {
        this.flage = flage;
    }

    /** Difficulty of the task. */
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
