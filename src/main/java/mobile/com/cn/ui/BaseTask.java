/*
 * Abstract type that adds nothing to com.alnevex.nutil.Task.
 */
package mobile.com.cn.ui;

public abstract class BaseTask extends com.alnevex.nutil.Task {
}
