package com.garralin.cq_contacts.bean;

/**
 * The share endpoints' reply: the same status, message and data as HttpBaseResponseList.
 */
public class ShareHttpBaseResponse extends HttpBaseResponseList {
}
