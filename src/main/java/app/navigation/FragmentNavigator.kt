/*
 * Carries out Cicerone navigation commands as fragment transactions in one container. Before each
 * batch, applyCommands rebuilds the screens list from the FragmentManager back stack, then runs
 * the commands in order through executeCommand, which changes both the back stack and screens so
 * they stay in step. showScreen performs every add or replace after calling the open
 * prepareTransaction hook, while back and backToRoot pop records.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.Screen as AppScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.github.terrakok.cicerone.androidx.TransactionInfo

open class FragmentNavigator(
  val activity: FragmentActivity,
  val containerId: Int,
  val fragmentManager: FragmentManager = activity.supportFragmentManager,
  val fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory
) : Navigator {

  /**
   * Mirror of the back stack, one entry per record, oldest first; rebuilt on each applyCommands
   * call and updated by every command.
   */
  val screens = mutableListOf<TransactionInfo>()

  override fun applyCommands(commands: Array<out Command>) {
    // Commits run asynchronously, so pending transactions are flushed first or the back stack read
    // below would be stale.
    fragmentManager.executePendingTransactions()

    screens.clear()
    for (i in 0 until fragmentManager.backStackEntryCount) {
      val entry = fragmentManager.getBackStackEntryAt(i)
      // Back stack names must be non-null and non-empty: the last character marks the type ('+'
      // means ADD, anything else REPLACE) and the rest is the key, e.g. "A+" gives key A with ADD.
      val name = entry.name!!
      screens.add(
        TransactionInfo(
          screenKey = name.take(maxOf(0, name.length - 1)),
          type = when (name.last()) {
            '+' -> TransactionInfo.Type.ADD
            else -> TransactionInfo.Type.REPLACE
          }
        )
      )
    }
    for (command in commands) {
      try {
        executeCommand(command)
      } catch (e: RuntimeException) {
        throw e
      }
    }
  }

  open fun executeCommand(command: Command) {
    when (command) {
      is Forward -> {
        // Screens that are neither ActivityScreen nor FragmentScreen fall to the empty branch and
        // are ignored.
        when (val screen = command.screen as AppScreen) {
          // Activity screens are not handled
          is ActivityScreen -> throw NullPointerException()
          is FragmentScreen -> {
            showScreen(
              screen,
              type = when {
                // Forward always records a back stack entry; a screen with clearContainer replaces
                // the container's fragment, otherwise it is added on top.
                screen.clearContainer -> TransactionInfo.Type.REPLACE
                else -> TransactionInfo.Type.ADD
              },
              addToBackStack = true
            )
          }
          else -> {}
        }
      }

      is Replace -> {
        when (val screen = command.screen as AppScreen) {
          // Activity screens are not handled
          is ActivityScreen -> throw NullPointerException()
          is FragmentScreen -> {
            // Example: with screens [A ADD, B REPLACE], Replace C pops B and shows C as REPLACE,
            // leaving [A, C]; the list entry is removed before showScreen appends the new one, so
            // the depth stays the same.
            if (screens.isNotEmpty()) {
              fragmentManager.popBackStack()
              showScreen(
                screen,
                type = screens.removeAt(screens.lastIndex).type,
                addToBackStack = true
              )
            } else {
              // With an empty stack the root fragment is replaced without a back stack entry, so a
              // later back finishes the activity.
              showScreen(screen, TransactionInfo.Type.REPLACE, false)
            }
          }
          else -> {}
        }
      }

      is BackTo -> {
        command.screen
          ?.let { screen ->
            val key = screen.screenKey
            // With duplicate keys the oldest matching entry is the target.
            val index = screens.indexOfFirst { entry -> entry.screenKey == key }
            if (index != -1) {
              // subList is a live view, so clearing it after the pop drops every later entry from
              // screens; e.g. [A, B, C] back to B leaves [A, B].
              val everthingAfter = screens.subList(index + 1, screens.size)
              // Flag 0 pops down to the named record but keeps it, so the target screen stays
              // shown.
              fragmentManager.popBackStack(screens[index].toString(), 0)
              everthingAfter.clear()
            } else {
              // A screen missing from the stack must still be an AppScreen
              command.screen as AppScreen
              backToRoot()
            }
          }
          ?: backToRoot()
      }

      is Back -> {
        back()
      }
    }
  }

  open fun back() {
    // With nothing to pop, back closes the activity instead.
    if (screens.isNotEmpty()) {
      fragmentManager.popBackStack()
      screens.removeAt(screens.lastIndex)
    } else {
      activity.finish()
    }
  }

  fun backToRoot() {
    screens.clear()
    // Pops every record, the first one included, leaving only fragments added without the back
    // stack.
    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
  }

  open fun showScreen(
    screen: FragmentScreen,
    type: TransactionInfo.Type,
    addToBackStack: Boolean
  ) {
    fun createFragment(factory: FragmentFactory): Fragment {
      return screen.createFragment(factory)
    }

    val key = screen.screenKey
    val fragment = createFragment(fragmentFactory)
    val transaction = fragmentManager.beginTransaction().apply {
      setReorderingAllowed(true)
      // The hook sees the fragment now in the container, null if none, before the add or replace
      // is recorded.
      prepareTransaction(
        this,
        fragmentManager.findFragmentById(containerId),
        fragment
      )
    }
    when (type) {
      // The screen key doubles as the fragment tag.
      TransactionInfo.Type.ADD -> transaction.add(containerId, fragment, key)
      TransactionInfo.Type.REPLACE -> transaction.replace(containerId, fragment, key)
    }
    if (addToBackStack) {
      val entry = TransactionInfo(
        screenKey = screen.screenKey,
        type = type
      )
      // The same entry's string is the back stack name and the entry is appended to screens, so
      // the rebuild in applyCommands reads it back.
      transaction.addToBackStack(entry.toString())
      screens.add(entry)
    }
    transaction.commit()
  }

  /**
   * No-op hook that subclasses override to adjust the transaction before it is committed.
   */
  open fun prepareTransaction(
    fragmentTransaction: FragmentTransaction,
    currentFragment: Fragment?,
    nextFragment: Fragment
  ) {

  }
}
