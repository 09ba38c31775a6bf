/*
 * Receives a JSON object together with two plain strings.
 */
package app.agent.control;

import org.json.JSONObject;

public interface JsonCallback {
    void accept(JSONObject jSONObject, String str, String str2);
}
