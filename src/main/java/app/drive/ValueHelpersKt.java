/*
 * Small static helpers: integer codes mapped to names or checked against a range, null checks that
 * throw, and StringBuilder appends that return the builder's full text.
 */
package app.drive;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.measurement.internal.zzfl;

import kotlin.jvm.internal.Intrinsics;

public final class ValueHelpersKt {
   /**
    * Codes 1 through 4 are returned unchanged. Any other value reaches throw null, which raises a
    * NullPointerException.
    */
   public static final int validateCode(int code) {
      switch(code) {
      case 1:
         return code;
      case 2:
         return code;
      case 3:
         return code;
      case 4:
         return code;
      default:
         throw null;
      }
   }

   /**
    * Appends to the given builder rather than a new one, so the result also holds any text already
    * in it.
    */
   public static final String viewToString(RecyclerView view, StringBuilder builder) {
      builder.append(view.z());
      String text = builder.toString();
      return text;
   }

   /**
    * The builder keeps the three pieces afterwards. With a builder holding "x" and arguments "a",
    * "b" and "c", the result is "xabc".
    */
   public static final String concatThree(StringBuilder builder, String first, String second, String third) {
      builder.append(first);
      builder.append(second);
      builder.append(third);
      first = builder.toString();
      return first;
   }

   public static final void ensureNotNull(int flag, String name) {
      // Only a flag of 0 throws an IllegalStateException; every other value returns normally.
      if (flag == 0) {
         IllegalStateException error = new IllegalStateException(androidx.activity.e_2.g(name, " must not be null"));
         Intrinsics.k(Intrinsics.class.getName(), error);
         throw error;
      }
   }

   public static final void logAnalyticsMessage(zzfl source, String message) {
      source.zzat().zzb().zza(message);
   }

   /**
    * Any non-null value throws a ClassCastException, and null returns normally.
    */
   public static final void ensureNull(Object value) {
      if (value != null) {
         throw new ClassCastException();
      }
   }

   /**
    * Maps 1 to 6 to a type name, for example 3 to NUMBER. Other values raise a
    * NullPointerException through throw null.
    */
   public static final String jsonTypeName(int type) {
      String name;
      switch(type) {
      case 1:
         name = "OBJECT";
         break;
      case 2:
         name = "LIST";
         break;
      case 3:
         name = "NUMBER";
         break;
      case 4:
         name = "BOOLEAN";
         break;
      case 5:
         name = "NULL";
         break;
      case 6:
         name = "STRING";
         break;
      default:
         throw null;
      }

      return name;
   }

   /**
    * Unknown values give the four-letter text null, not a null reference.
    */
   public static final String migrationStatusName(int status) {
      String name;
      switch(status) {
      case 1:
         name = "ATTEMPT_MIGRATION";
         break;
      case 2:
         name = "NOT_GENERATED";
         break;
      case 3:
         name = "UNREGISTERED";
         break;
      case 4:
         name = "REGISTERED";
         break;
      case 5:
         name = "REGISTER_ERROR";
         break;
      default:
         name = "null";
      }

      return name;
   }

   /**
    * Values outside 1 to 3 also give the text null.
    */
   public static final String timeTypeName(int type) {
      String name;
      switch(type) {
      case 1:
         name = "UTC";
         break;
      case 2:
         name = "WALL";
         break;
      case 3:
         name = "STANDARD";
         break;
      default:
         name = "null";
      }

      return name;
   }
}
