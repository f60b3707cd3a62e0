/*
 * Application subclass that inherits LitePal's application setup and adds nothing further.
 */
package com.jalronor;

import org.litepal.LitePalApplication;

public class AppContext extends LitePalApplication {

}
