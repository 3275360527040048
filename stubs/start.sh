#!/usr/bin/env bash
# Starts the stand-ins of the program's hosts on this machine, and may be run again while they run:
# - the local PostgreSQL server for the production database: the program's role, and its database and
#   the tests' own, each with the stand-in of the alarm procedure (alarm_procedure.sql);
# - OpenSSH's sshd on 127.0.0.1:2222 for the remote SFTP server (sshd_config).
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
user=alarmretries
jail=/srv/alarmretries-sftp

pg_isready -q -h 127.0.0.1 || pg_ctlcluster --skip-systemctl-redirect "$(ls /etc/postgresql)" main start
until pg_isready -q -h 127.0.0.1; do sleep 1; done
admin() { psql -h 127.0.0.1 -U postgres -d postgres -v ON_ERROR_STOP=1 -tAc "$1"; }
[ "$(admin "SELECT 1 FROM pg_roles WHERE rolname = '$user'")" = 1 ] || admin "CREATE ROLE $user LOGIN PASSWORD '$user'"
for db in $user ${user}_test; do
	[ "$(admin "SELECT 1 FROM pg_database WHERE datname = '$db'")" = 1 ] || admin "CREATE DATABASE $db OWNER $user"
	PGPASSWORD=$user psql -q -h 127.0.0.1 -U $user -d $db -v ON_ERROR_STOP=1 -f "$here/alarm_procedure.sql"
done

[ -x /usr/sbin/sshd ] || { apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q openssh-server; }
id -u $user >/dev/null 2>&1 || useradd -M -s /usr/sbin/nologin $user
echo "$user:$user" | chpasswd
mkdir -p $jail/app/interfaz/NG_ATTACH_FILES
chown root:root $jail && chmod 755 $jail
chown -R $user:$user $jail/app
if ! (exec 3<>/dev/tcp/127.0.0.1/2222) 2>/dev/null; then
	ssh-keygen -A
	mkdir -p /run/sshd
	/usr/sbin/sshd -f "$here/sshd_config"
fi
