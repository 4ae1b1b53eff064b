/*
 * Shows a dialog that lists the signed-in accounts, each with its picture, name and email, and a
 * check beside the one whose id equals activeAccountId, with buttons to add an account or cancel.
 * AccountSwitcherDialog supplies the dialog frame and buttons, and accountListContent draws the
 * rows. A tap on a row hands the account to TripleArgInvoker and then closes the dialog.
 * onAccountSelected at the end passes an account on only when its id differs from the active one,
 * so picking the current account leads to no switch.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package app.echo.music.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import belbedex.echo.music.db.entities.AccountEntity
import echo.music.R

// The signed-in accounts to switch between (the active one marked), and a way to add one.
@Composable
fun AccountSwitcherDialog(
    accounts: List<AccountEntity>,
    activeAccountId: String,
    onAccountSelected: (AccountEntity) -> Unit,
    onAddAccount: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Both buttons are always present, even when there are no accounts; only the list depends on
    // the accounts.
    DefaultDialog(
        onDismiss = onDismiss,
        title = { Text(stringResource(R.string.accounts)) },
        buttons = {
            TextButton(onClick = onAddAccount) { Text(stringResource(R.string.add_account)) }
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
    ) {
        // With an empty list, nothing is drawn between the title and the buttons, and the list
        // animates in when accounts arrive.
        AnimatedVisibility(visible = accounts.isNotEmpty()) {
            // The typed callback is wrapped into one that takes Any? and casts the value back to
            // AccountEntity; this is the AnimatedVisibility scope.
            accountListContent(accounts, onAddAccount, onDismiss, activeAccountId, { onAccountSelected(it as AccountEntity) }, this)
        }
    }
}

@Composable
fun accountListContent(
    accounts: List<AccountEntity>,
    onAddAccount: () -> Any?,
    onDismiss: () -> Any?,
    activeAccountId: String,
    onAccountSelected: (Any?) -> Any?,
    scope: AnimatedVisibilityScope,
): Any {
    Column(Modifier.fillMaxWidth()) {
        // One row per account, in the order of the list.
        accounts.forEach { account ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Every tap first hands the selection on, then dismisses. This includes a
                        // tap on the account that is already active.
                        TripleArgInvoker(account, activeAccountId, onAccountSelected, 1).invoke()
                        onDismiss()
                    }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both flags are fixed to false, so the thumbnail shows only the picture; the
                // active account is marked by the check icon instead.
                ItemThumbnail(account.thumbnailUrl, isActive = false, isPlaying = false, shape = CircleShape, modifier = Modifier.size(40.dp))
                // weight(1f) gives the text all the width left between the 40dp picture and the
                // check, which keeps the icon at the row's end.
                Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                    Text(account.name, style = MaterialTheme.typography.bodyLarge)
                    Text(account.email, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                // This is a plain id comparison; if no account's id matches, no row gets a check.
                if (account.id == activeAccountId) {
                    Icon(painterResource(R.drawable.check), contentDescription = null)
                }
            }
        }
    }
    return Unit
}

// Picking an account other than the active one switches to it.
fun onAccountSelected(account: AccountEntity, activeAccountId: String, onAccountSelected: (Any?) -> Any?): Any? =
    if (account.id != activeAccountId) onAccountSelected(account) else Unit
