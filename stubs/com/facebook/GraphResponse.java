// Stand-in for the Facebook SDK's GraphResponse (com.facebook): the answer of a GraphRequest; the app
// reads only the JSONObject handed to the callback, so nothing more is kept here.
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
