package crashlytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for a Crashlytics internal (not served by any registry): writes a report value as a JSON
 * object of its public instance fields.
 */
public final class JsonEncoder {
    public void encode(Object value, Writer writer) throws IOException {
        JSONObject json = new JSONObject();
        try {
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    json.put(field.getName(), field.get(value));
                }
            }
        } catch (JSONException | IllegalAccessException e) {
            throw new IOException(e);
        }
        writer.write(json.toString());
    }
}
