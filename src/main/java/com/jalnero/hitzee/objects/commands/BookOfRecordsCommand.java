/*
 * Fetches the book of records for one week. Unlike the JSON-based commands, it overrides
 * getCommandUrl, so no serialized object goes into the URL. Instead, the user id, the week number
 * and the current flag are appended as path and query parts, and sendCommand parses the reply as
 * BookOfRecordsData.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.clientside.BookOfRecordsData;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;

/**
 * get the book of records for a week from server
 */
public class BookOfRecordsCommand extends Command<BookOfRecordsData> {
    private final int weekNo;
    private final boolean current;

    public BookOfRecordsCommand(int weekNo, boolean current) {
        this.weekNo = weekNo;
        this.current = current;

    }

    @Override
    protected String getCommandUrl() {
        // The values are appended as text. Week 12 adds "12" after the PARAM_WEEK_NO constant, and
        // current set to true adds "true" after the PARAM_CURRENT constant.
        return Constants.SERVER_BASE_URL +
                Constants.METHOD_GET_BOOK_OF_RECORDS +
                UserHelper.getUserIdAsLong()
                + "?"
                + Constants.PARAM_WEEK_NO
                + weekNo
                + "&"
                + Constants.PARAM_CURRENT
                + current;

    }

    @Override
    public void sendCommand(Response.Listener<BookOfRecordsData> listener, Response.ErrorListener errorListener) {
        CustomRequest<BookOfRecordsData> request = new CustomRequest<>(getCommandUrl(), BookOfRecordsData.class, listener, errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
