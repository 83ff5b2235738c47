/*
 * Plain entity for one request's outcome: an id, a result string and a time as a long.
 * RequestResultModelDao stores it in REQUEST_RESULT_MODEL with requestId as primary key, using the
 * three-argument constructor to read rows and the setters to refill an existing instance.
 */
package com.melsanex.worthtake.models.bean;

public class RequestResultModel {
    private String requestId;
    private String requestResult;
    private long requestTime;

    public long getRequestTime() {
        return this.requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public String getRequestResult() {
        return this.requestResult;
    }

    public void setRequestResult(String requestResult) {
        this.requestResult = requestResult;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public RequestResultModel(String requestId, String requestResult, long requestTime) {
        this.requestId = requestId;
        this.requestResult = requestResult;
        this.requestTime = requestTime;
    }

    public RequestResultModel() {
    }

}
