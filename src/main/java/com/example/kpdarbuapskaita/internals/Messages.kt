/*
 * Turns server error text into Lithuanian messages for display. translate matches English
 * substrings in a fixed order and returns the first hit, or the input unchanged. getErrorMessage
 * appends the first "required" text it finds among a fixed list of field objects in a JSON error
 * body.
 */
package com.example.kpdarbuapskaita.internals

import org.json.JSONException
import org.json.JSONObject

object Messages {
    /**
     * Branches run from top to bottom and the first match wins, so text holding several phrases
     * gets the earliest one's message. For example, "Authentication Required; No Connection"
     * becomes the login message. Matching is case-sensitive.
     */
    fun translate(message: String): String {
        return when {
            message.isEmpty() -> ""
            message.contains("Authentication Required") -> "Nepavyko prisijungti. Patikrinkite prisijungimo duomenis."
            message.contains("No Connection") -> "Nėra ryšio."
            // Both parts must appear, so "BceVehicle with ID: 7 not found" matches, while text
            // with only the prefix falls through to the else branch.
            message.contains("BceVehicle with ID:") && message.contains("not found") -> "Mechanizmas nerastas."
            message.contains("ProjectCardWorker with ID:") && message.contains("not found") -> "Darbuotojas nerastas."
            message.contains("InspectionCipher not found") -> "Nerastas nurodytas defekto šifras."
            message.contains("Road not found") -> "Nerastas nurodytas kelio numeris."
            message.contains("Task not found") -> "Nerasta nurodyta užduotis."
            message.contains("JobCipher not found") -> "Nerastas nurodytas darbo šifras."
            message.contains("Task with ID:") && message.contains("not found") -> "Nerasta užduotis."
            message.contains("File is too large") -> "Netinkamas failo dydis."
            // The whole list of types must appear exactly, so any other wording of that list is
            // passed through untranslated.
            message.contains("Bad file type. Available file types: .png, .jpg") -> "Netinkamas failo formatas."
            message.contains("No files selected.") -> "Neparinktas joks failas."
            message.contains("All task jobs must be completed or closed") -> "Visi užduoties darbai turi būti pabaigti arba uždaryti."
            message.contains("The Task id is required") -> "Trūksta parametro - task_id."
            message.contains("The Cipher is required") -> "Trūksta parametro - cipher."
            message.contains("The Road number is required") -> "Trūksta parametro - road_number."
            message.contains("The Road side is required") -> "Trūksta parametro - road_side."
            message.contains("The Road from is required") -> "Trūksta parametro - road_from."
            message.contains("The User id is required") -> "Trūksta parametro - user_id."
            message.contains("The Mechanism id is required") -> "Trūksta parametro - mechanism_id."
            message.contains("The Date time is required") -> "Trūksta parametro - date_time."
            message.contains("The Password is required") -> "Trūksta parametro - password."
            message.contains("The Username is required") -> "Trūksta parametro - username."
            message.contains("The RoadSectionStart is required") -> "Trūksta parametro - RoadSectionStart."
            else -> message
        }

    }

    /**
     * If a listed field exists but holds no JSON object, getJSONObject throws a JSONException, and
     * it reaches the caller.
     */
    @Throws(JSONException::class)
    fun getErrorMessage(message: String, jsonObject: JSONObject): String {
        // The result always starts with the message plus a period and space, so "Bad request" with
        // no listed field yields "Bad request. ".
        var _message: String = "${message}. "
        // Fields are checked in the order task_id, user_id, mechanism_id, date_time, username,
        // password, and only the first field that has a "required" entry is appended. With both
        // task_id and password missing, only the task_id text is added.
        if (jsonObject.has("task_id")){
            val errors: JSONObject = jsonObject.getJSONObject("task_id")
            if (errors.has("required")){
                _message += errors.getString("required")
                return _message
            }
        }
        if (jsonObject.has("user_id")){
            val errors: JSONObject = jsonObject.getJSONObject("user_id")
            if (errors.has("required")){
                _message += errors.getString("required")
                return _message
            }
        }
        if (jsonObject.has("mechanism_id")){
            val errors: JSONObject = jsonObject.getJSONObject("mechanism_id")
            if (errors.has("required")){
                _message += errors.getString("required")
                return _message
            }
        }
        if (jsonObject.has("date_time")){
            val errors: JSONObject = jsonObject.getJSONObject("date_time")
            if (errors.has("required")){
                _message += errors.getString("required")
                return _message
            }
        }
        if (jsonObject.has("username")){
            val errors: JSONObject = jsonObject.getJSONObject("username")
            if (errors.has("required")){
                _message += errors.getString("required")
                return _message
            }
        }
        if (jsonObject.has("password")){
            val errors: JSONObject = jsonObject.getJSONObject("password")
            if (errors.has("required")){
                _message += errors.getString("required")
                return _message
            }
        }
        return _message
    }
}
