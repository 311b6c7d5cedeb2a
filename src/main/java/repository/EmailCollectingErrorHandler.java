/*
 * A single shared instance logs a failed email collection as a non-fatal error under "App", tags
 * it with error_name set to email_collecting_fail, and returns jd.m_2.a.
 */
package repository;

import com.lanvora.bitbuckler.model.entity.NonFatalError;

public final class EmailCollectingErrorHandler extends td.j_2 implements sd.l_2 {
   public static final EmailCollectingErrorHandler INSTANCE = new EmailCollectingErrorHandler();

   public EmailCollectingErrorHandler() {
      super(1);
   }

   @Override
   public Object invoke(Object error) {
      Throwable throwable = (Throwable) error;
      NonFatalError.INSTANCE.log(throwable, "App").a("error_name", "email_collecting_fail");
      return jd.m_2.a;
   }
}
